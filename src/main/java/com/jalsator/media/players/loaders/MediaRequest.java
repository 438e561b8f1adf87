/*
 * Pairs a resource with a start offset for playback; the no-arg constructor leaves resource null
 * and start 0.
 */
package com.jalsator.media.players.loaders;

public class MediaRequest<T>
{
    public MediaRequest()
    {

    }

    public MediaRequest(T resource, int start)
    {
        this.resource = resource;
        this.start = start;
    }

    public T resource;
    public int start;
}
