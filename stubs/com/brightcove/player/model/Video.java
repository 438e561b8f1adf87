// Stand-in for the Brightcove Player SDK's Video: properties ("duration" in ms, "stillImageUri", "thumbnail",
// "captionSources") and the sources by delivery type.
package com.brightcove.player.model;

import java.util.Map;

public class Video
{
  private final Map<String, Object> properties;
  private final Map<DeliveryType, SourceCollection> sourceCollections;

  public Video(Map<String, Object> properties, Map<DeliveryType, SourceCollection> sourceCollections)
  {
    this.properties = properties;
    this.sourceCollections = sourceCollections;
  }

  public int getDuration()
  {
    Object duration = properties.get("duration");
    return duration instanceof Integer ? (Integer) duration : 0;
  }

  public Map<String, Object> getProperties()
  {
    return properties;
  }

  public Map<DeliveryType, SourceCollection> getSourceCollections()
  {
    return sourceCollections;
  }
}
