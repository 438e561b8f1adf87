/*
 * Carries a buffered percentage as an int; its range is not checked here.
 */
package com.jalsator.media.players.events;

public class BufferProgressChangedEvent
{
    public BufferProgressChangedEvent(int percentage)
    {
        this.percentage = percentage;
    }

    public int percentage;
}
