/*
 * Assembles a VideoAsset from a Brightcove Video. Captions and source come from the shared
 * decoders and duration is copied. Poster and thumbnail are read from the "stillImageUri" and
 * "thumbnail" properties when present and stay unset otherwise.
 */
package com.fenvera.video.data.decoders;

import com.fenvera.video.data.VideoAsset;
import com.brightcove.player.model.Video;

public class VideoAssetDecoder
{
  protected static final VideoCaptionsDecoder k_CAPTIONS_DECODER = new VideoCaptionsDecoder();

  protected static final VideoSourceDecoder k_SOURCE_DECODER = new VideoSourceDecoder();

  public VideoAsset decode(Video video)
    throws Throwable
  {
    VideoAsset asset = new VideoAsset();

    asset.captions = VideoAssetDecoder.k_CAPTIONS_DECODER.decode(video);
    asset.duration = video.getDuration();

    if(video.getProperties().containsKey("stillImageUri"))
    {
      asset.poster = video.getProperties().get("stillImageUri").toString();
    }

    // The Throwable that the source decoder raises when no DASH or HLS source exists propagates
    // out of decode, so no partial asset is returned.
    asset.source = VideoAssetDecoder.k_SOURCE_DECODER.decode(video);

    if(video.getProperties().containsKey("thumbnail"))
    {
      asset.thumbnail = video.getProperties().get("thumbnail").toString();
    }

    return asset;
  }
}
