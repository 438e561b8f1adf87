/*
 * Carries the Throwable that made media loading or playback fail.
 */
package com.jalsator.media.players.events;

public class MediaFailedEvent
{
    public MediaFailedEvent(Throwable error)
    {
        this.error = error;
    }

    public Throwable error;
}
