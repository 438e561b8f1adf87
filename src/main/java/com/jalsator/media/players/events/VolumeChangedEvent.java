/*
 * Carries a new volume level as a double; its range is not checked.
 */
package com.jalsator.media.players.events;

public class VolumeChangedEvent
{
    public final double value;

    public VolumeChangedEvent(double value)
    {
        this.value = value;
    }
}
