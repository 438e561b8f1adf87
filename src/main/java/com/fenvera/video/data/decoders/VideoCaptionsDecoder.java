/*
 * Picks the caption track of a Video: it walks the "captionSources" property, a list of Pairs of
 * Uri and BrightcoveCaptionFormat, and turns the first one whose format type matches VTT, ignoring
 * case, into a VideoCaptions.
 */
package com.fenvera.video.data.decoders;

import android.net.Uri;
import android.util.Pair;

import com.fenvera.video.constants.VideoCaptionType;
import com.fenvera.video.data.VideoCaptions;
import com.brightcove.player.captioning.BrightcoveCaptionFormat;
import com.brightcove.player.model.Video;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "rawtypes"})
public class VideoCaptionsDecoder
{
  public VideoCaptions decode(Video video)
  {
    if(video.getProperties().containsKey("captionSources"))
    {
      ArrayList sources = (ArrayList) video.getProperties().get("captionSources");

      for(int index = 0; index < sources.size(); index ++ )
      {
        Pair source = (Pair) sources.get(index);

        if(((BrightcoveCaptionFormat) source.second).type().equalsIgnoreCase(VideoCaptionType.VTT.toString()))
        {
          return decodeCaption(source);
        }
      }
    }

    // Reached when the property is absent or no source is VTT; callers get null rather than an
    // empty captions object.
    return null;
  }

  protected VideoCaptions decodeCaption(Pair<Uri, BrightcoveCaptionFormat> source)
  {
    VideoCaptions captions = new VideoCaptions();

    captions.type = VideoCaptionType.VTT;
    captions.language = source.second.language();
    captions.url = source.first.toString();

    return captions;
  }
}
