// Stand-in for the Brightcove Player SDK's Event: a type and its properties.
package com.brightcove.player.event;

import java.util.Map;

public class Event
{
  public static final String DURATION = "duration";
  public static final String ERROR_MESSAGE = "errorMessage";
  public static final String FROM_SEEK_POSITION = "fromSeekPosition";
  public static final String PLAYHEAD_POSITION = "playheadPosition";
  public static final String SEEK_POSITION = "seekPosition";

  public Map<String, Object> properties;

  private final String type;

  public Event(String type, Map<String, Object> properties)
  {
    this.type = type;
    this.properties = properties;
  }

  public String getType()
  {
    return type;
  }

  public int getIntegerProperty(String key)
  {
    Object value = properties.get(key);
    return value instanceof Number ? ((Number) value).intValue() : 0;
  }
}
