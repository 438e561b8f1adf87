/*
 * Builds a MediaState from one JSON object by copying contentId, position and updatedAt. The opt
 * getters of org.json leave position and updatedAt at zero when a key is missing.
 */
package com.jalsator.media.account.mediastates.data.decoders;

import com.jalsator.media.account.mediastates.data.MediaState;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class MediaStateDecoder extends AbstractJSONDecoder<MediaState> {

    @Override
    public MediaState decode(JSONObject obj) throws Throwable {
        MediaState state = new MediaState();

        state.contentId = obj.optString("contentId");
        state.position = obj.optInt("position");
        state.updatedAt = obj.optLong("updatedAt");

        return state;
    }
}
