/*
 * Rebuilds a Title from a cast MediaInfo by reading the JSON string that CastRequestEncoder stores
 * under "title" in the custom data.
 */
package com.fenvera.cast;

import com.fenvera.data.Title;
import com.jalsator.dependencies.google.cast.media.IMediaInfoDecoder;
import com.google.android.gms.cast.MediaInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

public class CastMediaInfoDecoder implements IMediaInfoDecoder<Title> {

    // Constants

    protected static final Gson k_GSON = new GsonBuilder().enableComplexMapKeySerialization().create();

    // Public Interface

    @Override
    public Title decode(MediaInfo mediaInfo) {

        // Any failure, such as missing custom data or JSON that can't be parsed, is ignored and
        // the method returns null.
        try {

            JSONObject jsonData = mediaInfo.getCustomData();
            String titleData = jsonData.optString("title");

            return k_GSON.fromJson(titleData, Title.class);

        }

        catch(Throwable e) {}

        return null;

    }

}
