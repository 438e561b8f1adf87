// Stand-in for the Brightcove Player SDK's BrightcoveCaptionFormat: the MIME type and language of a caption track.
package com.brightcove.player.captioning;

public final class BrightcoveCaptionFormat
{
  private final String language;
  private final String type;

  public BrightcoveCaptionFormat(String type, String language)
  {
    this.type = type;
    this.language = language;
  }

  public String language()
  {
    return language;
  }

  public String type()
  {
    return type;
  }
}
