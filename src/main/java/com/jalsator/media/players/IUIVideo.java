package com.jalsator.media.players;

import com.jalsator.events.IRxBus;

/**
 * A video view that plays one source and posts the player events on its bus.
 */
public interface IUIVideo extends IRxBus
{
    boolean isPlaying();

    void start();

    void pause();

    /**
     * The position is an int, so it cannot go past Integer.MAX_VALUE.
     */
    void seekTo(int position);
}
