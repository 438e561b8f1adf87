// Stand-in for the Brightcove Player SDK's Source: one stream URL with its properties ("asset_id", "key_systems").
package com.brightcove.player.model;

import java.util.Map;

public class Source
{
  private final Map<String, Object> properties;
  private final String url;

  public Source(String url, Map<String, Object> properties)
  {
    this.url = url;
    this.properties = properties;
  }

  public Map<String, Object> getProperties()
  {
    return properties;
  }

  public String getUrl()
  {
    return url;
  }
}
