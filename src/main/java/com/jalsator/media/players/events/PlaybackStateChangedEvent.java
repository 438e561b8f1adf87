/*
 * Carries the PlaybackState the player has just moved to.
 */
package com.jalsator.media.players.events;

import com.jalsator.media.players.constants.PlaybackState;

public class PlaybackStateChangedEvent
{
    public PlaybackStateChangedEvent(PlaybackState state)
    {
        this.state = state;
    }

    public PlaybackState state;
}
