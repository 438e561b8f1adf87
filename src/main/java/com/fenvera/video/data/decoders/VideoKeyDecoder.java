/*
 * Turns the "key_systems" property of a Source into a map from VideoKeyType to a VideoKey holding
 * that system's "license_url". A Source without the property yields an empty map, never null.
 */
package com.fenvera.video.data.decoders;

import com.fenvera.video.constants.VideoKeyType;
import com.fenvera.video.data.VideoKey;
import com.brightcove.player.model.Source;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

@SuppressWarnings("unchecked")
public class VideoKeyDecoder
{
  public HashMap<VideoKeyType, VideoKey> decode(Source source)
  {
    HashMap<VideoKeyType, VideoKey> keys = new HashMap<VideoKeyType, VideoKey>();

    if(source.getProperties().containsKey("key_systems"))
    {
      HashMap properties = (HashMap) source.getProperties().get("key_systems");
      Set types = properties.keySet();

      for(Iterator iterators = types.iterator(); iterators.hasNext();)
      {
        String identifier = (String) iterators.next();
        VideoKeyType type = VideoKeyType.create(identifier);

        // Identifiers that VideoKeyType.create maps to UNKNOWN are skipped. If two identifiers map
        // to the same type, the one iterated later replaces the earlier entry, and HashMap
        // iteration order is unspecified.
        if(type != VideoKeyType.UNKNOWN)
        {
          VideoKey key = this.decodeKey(type, (String) ((HashMap) properties.get(identifier)).get("license_url"));

          keys.put(type, key);
        }
      }
    }

    return keys;
  }

  protected VideoKey decodeKey(VideoKeyType type, String URL)
  {
    VideoKey key = new VideoKey();

    key.type = type;
    key.licenseURL = URL;

    return key;
  }
}
