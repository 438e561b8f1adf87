// Stand-in for the Brightcove Player SDK's Catalog: fetches a video from the Playback API of the local
// backend replacement and turns it into a Video. The base address is the system property
// "brightcove.playback.url" (default http://127.0.0.1:8080/).
//
// Request:  GET <base>playback/v1/accounts/<account>/videos/<id>   header "BCOV-Policy: <policyKey>"
// Response (200, application/json):
// {
//   "id": "6012345678001",
//   "duration": 5400000,                                    ms -> Video.getDuration()
//   "poster": "https://.../poster.jpg",                      -> properties "stillImageUri" (Uri)
//   "thumbnail": "https://.../thumbnail.jpg",                -> properties "thumbnail" (Uri)
//   "sources": [                                             only these two types are kept, in this order
//     {"src": "https://.../manifest.mpd", "type": "application/dash+xml", "asset_id": "1234",
//      "key_systems": {"com.widevine.alpha": {"license_url": "https://.../widevine"}}},
//     {"src": "https://.../master.m3u8", "type": "application/x-mpegURL", "asset_id": "1235"}
//   ],
//   "text_tracks": [                                          kind "captions" (default) or "subtitles"
//     {"src": "https://.../en.vtt", "srclang": "en", "mime_type": "text/vtt", "kind": "captions"}
//   ]                                                         -> properties "captionSources"
// }
// "poster", "thumbnail", "asset_id", "key_systems" and "text_tracks" may be left out.
// Any other status (404 for an unknown id), a network failure or an unreadable body: "error" on the emitter.
package com.brightcove.player.edge;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.brightcove.player.captioning.BrightcoveCaptionFormat;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventType;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.SourceCollection;
import com.brightcove.player.model.Video;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Catalog
{
  private static final OkHttpClient CLIENT = new OkHttpClient();

  private final String account;
  private final EventEmitter eventEmitter;
  private final String policyKey;

  public Catalog(EventEmitter eventEmitter, String account, String policyKey)
  {
    this.eventEmitter = eventEmitter;
    this.account = account;
    this.policyKey = policyKey;
  }

  public void findVideoByID(String videoID, VideoListener listener)
  {
    String base = System.getProperty("brightcove.playback.url", "http://127.0.0.1:8080/");
    Request request = new Request.Builder()
      .url(base + "playback/v1/accounts/" + account + "/videos/" + videoID)
      .header("BCOV-Policy", policyKey)
      .build();
    Handler main = new Handler(Looper.getMainLooper());

    CLIENT.newCall(request).enqueue(new Callback()
    {
      @Override
      public void onFailure(Call call, IOException e)
      {
        main.post(() -> emitError(e.toString()));
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException
      {
        try
        {
          if (!response.isSuccessful())
          {
            main.post(() -> emitError("HTTP " + response.code() + " for video " + videoID));
            return;
          }

          Video video = parse(new JSONObject(response.body().string()));
          main.post(() -> listener.onVideo(video));
        }
        catch (JSONException e)
        {
          main.post(() -> emitError(e.toString()));
        }
        finally
        {
          response.close();
        }
      }
    });
  }

  private void emitError(String message)
  {
    Map<String, Object> properties = new HashMap<>();
    properties.put(Event.ERROR_MESSAGE, message);
    eventEmitter.emit(EventType.ERROR, properties);
  }

  private static Video parse(JSONObject json) throws JSONException
  {
    Map<String, Object> properties = new HashMap<>();
    properties.put("duration", json.optInt("duration"));

    if (!json.isNull("poster"))
    {
      properties.put("stillImageUri", Uri.parse(json.getString("poster")));
    }

    if (!json.isNull("thumbnail"))
    {
      properties.put("thumbnail", Uri.parse(json.getString("thumbnail")));
    }

    ArrayList<Pair<Uri, BrightcoveCaptionFormat>> captions = new ArrayList<>();
    JSONArray tracks = json.optJSONArray("text_tracks");

    for (int i = 0; tracks != null && i < tracks.length(); i++)
    {
      JSONObject track = tracks.getJSONObject(i);
      String kind = track.optString("kind", "captions");

      if (kind.equals("captions") || kind.equals("subtitles"))
      {
        BrightcoveCaptionFormat format = new BrightcoveCaptionFormat(track.optString("mime_type", "text/vtt"), track.optString("srclang"));
        captions.add(new Pair<>(Uri.parse(track.getString("src")), format));
      }
    }

    properties.put("captionSources", captions);

    Map<DeliveryType, SourceCollection> collections = new EnumMap<>(DeliveryType.class);
    JSONArray sources = json.getJSONArray("sources");

    for (int i = 0; i < sources.length(); i++)
    {
      JSONObject item = sources.getJSONObject(i);
      String type = item.optString("type");
      DeliveryType deliveryType = type.equals("application/dash+xml") ? DeliveryType.DASH
        : type.equals("application/x-mpegURL") ? DeliveryType.HLS : null;

      if (deliveryType == null)
      {
        continue;
      }

      Map<String, Object> sourceProperties = new HashMap<>();

      if (!item.isNull("asset_id"))
      {
        sourceProperties.put("asset_id", item.getString("asset_id"));
      }

      JSONObject keySystems = item.optJSONObject("key_systems");

      if (keySystems != null)
      {
        HashMap<String, HashMap<String, String>> keys = new HashMap<>();

        for (Iterator<String> names = keySystems.keys(); names.hasNext(); )
        {
          String name = names.next();
          HashMap<String, String> key = new HashMap<>();
          key.put("license_url", keySystems.getJSONObject(name).optString("license_url", null));
          keys.put(name, key);
        }

        sourceProperties.put("key_systems", keys);
      }

      if (!collections.containsKey(deliveryType))
      {
        collections.put(deliveryType, new SourceCollection(new LinkedHashSet<>()));
      }

      collections.get(deliveryType).getSources().add(new Source(item.getString("src"), sourceProperties));
    }

    return new Video(properties, collections);
  }
}
