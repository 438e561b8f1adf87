/*
 * Turns a CastRequest into a cast MediaInfo. The asset source supplies the URL and content type.
 * The title ID, an optional Widevine license URL, the Gson-serialized title and the token go into
 * custom data. The title name and poster images go into metadata, and captions, when present,
 * become a text track. The "title" entry in the custom data is what CastMediaInfoDecoder later
 * reads back.
 */
package com.fenvera.cast;

import android.net.Uri;

import com.fenvera.video.constants.VideoKeyType;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.common.images.WebImage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.json.JSONObject;

public class CastRequestEncoder {

    // Constants

    protected static final Gson k_GSON = new GsonBuilder().enableComplexMapKeySerialization().create();

    // Public Interface

    public MediaInfo encode(CastRequest request) {

        // A duration of exactly 0 marks the stream as live, and any other value marks it as
        // buffered; asset.source and its mimeType must not be null.
        return new MediaInfo.Builder( request.asset.source.url )
            .setContentType( request.asset.source.mimeType.toString() )
            .setCustomData( encodeCustomData(request) )
            .setMetadata( encodeMetadata(request) )
            .setMediaTracks( encodeMediaTracks(request) )
            .setStreamType( request.asset.duration == 0 ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED )
            .build();

    }

    // Protected Interface

    protected JSONObject encodeCustomData(CastRequest request) {

        JSONObject data = new JSONObject();

        // A JSON error is only printed, and the partly filled object is still returned, so any
        // keys after the failing one are missing.
        try {

            data.put("contentId", request.title.ID);

            // A license entry is added only when the source has a Widevine key.
            if (request.asset.source.keys.containsKey(VideoKeyType.WIDEVINE))
                data.put("license", request.asset.source.keys.get(VideoKeyType.WIDEVINE).licenseURL);

            // The title is stored as a JSON string inside the object rather than as a nested JSON
            // object.
            data.put("title", k_GSON.toJson(request.title));
            data.put("token", request.token);

        }

        catch(Throwable e) {

            e.printStackTrace();

        }

        return data;

    }

    protected ArrayList<MediaTrack> encodeMediaTracks(CastRequest request) {

        ArrayList<MediaTrack> tracks = new ArrayList<>();

        if (request.asset.captions != null)
        {
            // Strip the query string from the captions URL, if there is one
            int queryIndex = request.asset.captions.url.indexOf('?');
            // Example: "captions.vtt?a=1" becomes "captions.vtt".
            String captionsUrl = queryIndex < 0 ? request.asset.captions.url : request.asset.captions.url.substring(0, queryIndex);

            // This is the only track and it always has ID 1; when captions are null, the list
            // stays empty.
            MediaTrack captions = new MediaTrack.Builder(1, MediaTrack.TYPE_TEXT)
                    .setName("Captions")
                    .setSubtype(MediaTrack.SUBTYPE_CAPTIONS)
                    .setContentId( captionsUrl )
                    .setLanguage( request.asset.captions.language )
                    .build();

            tracks.add(captions);
        }


        return tracks;

    }



    protected MediaMetadata encodeMetadata(CastRequest request) {

        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

        WebImage assetPoster = request.asset.poster != null ? new WebImage( Uri.parse(request.asset.poster) ) : null;
        // The title poster defaults to the asset poster; a title image keyed "poster" takes
        // priority over one keyed "play".
        WebImage titlePoster = assetPoster;

        if(request.title.images.containsKey("poster"))
            titlePoster = new WebImage( Uri.parse(request.title.images.get("poster").url) );
        else if(request.title.images.containsKey("play"))
            titlePoster = new WebImage( Uri.parse(request.title.images.get("play").url) );

        metadata.putString(MediaMetadata.KEY_TITLE, request.title.title);

        // The asset poster is added first; when the title has neither key, titlePoster is that
        // same image, so it is added twice.
        if(assetPoster != null)
            metadata.addImage(assetPoster);

        if(titlePoster != null)
            metadata.addImage(titlePoster);

        return metadata;

    }

}
