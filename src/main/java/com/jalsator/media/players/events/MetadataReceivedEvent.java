/*
 * Passes along received metadata; the map is stored by reference, so later changes to it show
 * through.
 */
package com.jalsator.media.players.events;

import java.util.Map;

public class MetadataReceivedEvent
{
    public MetadataReceivedEvent(Map<String, Object> metadata)
    {
        this.metadata = metadata;
    }

    public Map<String, Object> metadata;
}
