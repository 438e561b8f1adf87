package com.jalsator.media.players.events;

/**
 * Carries no data; receivers act on the event type alone.
 */
public class PlayResumedEvent
{
    //marker class
}
