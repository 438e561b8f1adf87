/*
 * Event carrying a new width and height as plain public int fields.
 */
package com.jalsator.media.players.events;

public class SizeChangedEvent
{
    public SizeChangedEvent(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public int width;
    public int height;
}
