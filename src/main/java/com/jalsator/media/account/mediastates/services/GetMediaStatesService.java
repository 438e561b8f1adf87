/*
 * Fetches media states with a GET on the media-states endpoint, turning GetMediaStatesParams into
 * query parameters and sending the token in the X-Access-Token header. The nested decoder passes
 * the reply's "data" array to MediaStateDecoder to build an ArrayList of MediaState.
 */
package com.jalsator.media.account.mediastates.services;

import com.jalsator.media.account.common.services.AbstractService;
import com.jalsator.media.account.mediastates.data.MediaState;
import com.jalsator.media.account.mediastates.data.decoders.MediaStateDecoder;
import com.jalsator.media.account.mediastates.services.params.GetMediaStatesParams;
import com.jalsator.net.json.IJSONObjectDecoder;

import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public class GetMediaStatesService extends AbstractService<GetMediaStatesParams, ArrayList<MediaState>> {

    public GetMediaStatesService(OkHttpClient client) {
        super(client, "https://account-api.example/api/media-states");
        m_decoder = new MediaStateListDecoder();
    }

    @Override
    protected Request.Builder buildRequest(Request.Builder builder, GetMediaStatesParams params) {
        HttpUrl.Builder urlBuilder = HttpUrl.parse(this.url).newBuilder();
        final String token = params.token;

        // The token is removed from the caller's params here, so that object carries no token if
        // it is used again.
        params.token = null;

        // contentIds win over limit: when both are set, only contentIds is sent. Unlike the likes
        // query, no type parameter exists here.
        if(params.contentIds != null) {
            urlBuilder.addQueryParameter("contentIds", "" + params.contentIds.toString());
        }
        else if(params.limit != null) {
            urlBuilder.addQueryParameter("limit", "" + params.limit);
        }

        return builder
                .get()
                .url(urlBuilder.build())
                .addHeader("X-Access-Token", token);
    }

    //////////////////////////////////////////
    // DECODERS
    //////////////////////////////////////////

    protected static class MediaStateListDecoder implements IJSONObjectDecoder<ArrayList<MediaState>> {

        @Override
        public ArrayList<MediaState> decode(JSONObject object) throws Throwable {
            // optJSONArray picks out "data", and the array form of decode that MediaStateDecoder
            // inherits from AbstractJSONDecoder turns each element into a MediaState.
            return new MediaStateDecoder().decode(object.optJSONArray("data"));
        }
    }
}
