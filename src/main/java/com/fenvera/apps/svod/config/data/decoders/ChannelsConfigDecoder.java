/*
 * Fills a new ChannelsConfig with primary.id from JSON; a missing primary object or id makes the
 * org.json getters throw.
 */
package com.fenvera.apps.svod.config.data.decoders;

import com.fenvera.apps.svod.config.data.ChannelsConfig;

import org.json.JSONObject;

public class ChannelsConfigDecoder {

    public ChannelsConfig decode(JSONObject e) throws Throwable {

        ChannelsConfig channelsConfig = new ChannelsConfig();

        channelsConfig.primary.id = e.getJSONObject("primary").getString("id");

        return channelsConfig;
    }

}
