// Stand-in for the Brightcove Player SDK's VideoListener: receives the Video that Catalog found
// (failures go to the Catalog's EventEmitter as "error").
package com.brightcove.player.edge;

import com.brightcove.player.model.Video;

public abstract class VideoListener
{
  public abstract void onVideo(Video video);
}
