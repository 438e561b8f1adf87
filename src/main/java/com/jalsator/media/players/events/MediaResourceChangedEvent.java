/*
 * Announces a new media resource, generic over the resource type T.
 */
package com.jalsator.media.players.events;

public class MediaResourceChangedEvent<T>
{
    public final T resource;

    public MediaResourceChangedEvent(T resource)
    {
        this.resource = resource;
    }
}
