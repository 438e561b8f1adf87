/*
 * Reports whether captions exist for the current media; the flag is final.
 */
package com.jalsator.media.players.events;

public class CaptionsAvailabilityChangedEvent
{
    public final boolean available;

    public CaptionsAvailabilityChangedEvent(boolean available)
    {
        this.available = available;
    }
}
