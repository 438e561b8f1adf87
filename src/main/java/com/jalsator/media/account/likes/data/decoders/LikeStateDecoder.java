/*
 * Turns one JSON object into a LikeState, copying contentId, type and updatedAt and deriving a
 * separate id from contentId.
 */
package com.jalsator.media.account.likes.data.decoders;

import com.jalsator.media.account.likes.data.LikeState;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class LikeStateDecoder extends AbstractJSONDecoder<LikeState> {

    @Override
    public LikeState decode(JSONObject obj) throws Throwable {
        LikeState like = new LikeState();

        like.contentId = obj.optString("contentId");
        // Keeps the text before the first underscore, so "abc_12_x" gives id "abc"; a contentId
        // with no underscore is used whole as the id.
        like.id = (like.contentId == null || ! like.contentId.contains("_")) ? like.contentId : like.contentId.substring(0, like.contentId.indexOf("_"));
        like.type = obj.optString("type");
        like.updatedAt = obj.optLong("updatedAt");

        return like;
    }
}
