/*
 * Chooses one source for a Video and wraps it as a VideoSource with its MIME type, asset id, URL
 * and DRM keys. DASH is preferred over HLS. Within a collection, the first source the set iterator
 * returns is used.
 */
package com.fenvera.video.data.decoders;

import com.fenvera.video.constants.VideoMIMEType;
import com.fenvera.video.data.VideoSource;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.SourceCollection;
import com.brightcove.player.model.Video;

import java.util.Iterator;
import java.util.Set;

public class VideoSourceDecoder
{
  protected static final VideoKeyDecoder k_KEY_DECODER = new VideoKeyDecoder();

  @SuppressWarnings("unchecked")
  public VideoSource decode(Video video)
    throws Throwable
  {
    SourceCollection dash = video.getSourceCollections().get(DeliveryType.DASH);
    SourceCollection hls = video.getSourceCollections().get(DeliveryType.HLS);

    if(dash != null)
    {
      Set set = dash.getSources();

      for(Iterator iterator = set.iterator(); iterator.hasNext(); )
      {
        Source source =  (Source) iterator.next();

        // Returning inside the loop means only the first element is decoded; an empty DASH set
        // falls through to the HLS check.
        return this.decodeSource(source, VideoMIMEType.DASH);
      }
    }

    if(hls != null)
    {
      Set set = hls.getSources();

      for(Iterator iterator = set.iterator(); iterator.hasNext(); )
      {
        Source source =  (Source) iterator.next();

        return this.decodeSource(source, VideoMIMEType.HLS);
      }
    }

    // Thrown when neither collection exists or both are empty; VideoAssetDecoder lets it propagate
    // to its caller.
    throw new Throwable("No Source Found");
  }

  protected VideoSource decodeSource(Source source, VideoMIMEType type)
  {
    VideoSource item = new VideoSource();

    item.mimeType = type;
    // A missing "asset_id" property leaves id null, since the map lookup returns null and the cast
    // passes it through.
    item.id = (String) source.getProperties().get("asset_id");
    item.keys = VideoSourceDecoder.k_KEY_DECODER.decode(source);
    item.url = source.getUrl();

    return item;
  }
}
