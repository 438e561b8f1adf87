/*
 * Lists the states a player reports through PlaybackStateChangedEvent.
 */
package com.jalsator.media.players.constants;

public enum PlaybackState
{
    ENDED,
    IDLE,
    PREPARING,
    BUFFERING,
    PLAYING,
    PAUSED,
    READY,
    SUSPENDED
}
