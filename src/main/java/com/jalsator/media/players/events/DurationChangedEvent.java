/*
 * Carries the media duration as an int; the unit is not fixed here.
 */
package com.jalsator.media.players.events;

public class DurationChangedEvent
{
    public DurationChangedEvent(int duration)
    {
        this.duration = duration;
    }

    public int duration;
}
