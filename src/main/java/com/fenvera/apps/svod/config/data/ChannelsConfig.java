package com.fenvera.apps.svod.config.data;

public class ChannelsConfig {

    /**
     * Never null after construction; the decoder fills in its id.
     */
    public Channel primary = new Channel();

    /**
     * A TV launcher channel; its id is the collection it shows.
     */
    public static class Channel {

        public String id;

    }

}
