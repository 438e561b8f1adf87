/*
 * Signals whether the player has entered or left buffering.
 */
package com.jalsator.media.players.events;

public class BufferStateChangedEvent
{
    public BufferStateChangedEvent(boolean buffering)
    {
        this.buffering = buffering;
    }

    public boolean buffering;
}
