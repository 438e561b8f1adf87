/*
 * Carries the current playback position as an int; the unit is not fixed here.
 */
package com.jalsator.media.players.events;

public class PositionChangedEvent
{
    public PositionChangedEvent(int position)
    {
        this.position = position;
    }

    public int position;
}
