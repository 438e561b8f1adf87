/*
 * Fetches like states with a GET on the likes endpoint. Filters from GetLikesParams become query
 * parameters and the token goes in the X-Access-Token header. The nested list decoder passes the
 * reply's "data" array to LikeStateDecoder, which yields an ArrayList of LikeState.
 */
package com.jalsator.media.account.likes.services;

import com.jalsator.media.account.common.services.AbstractService;
import com.jalsator.media.account.likes.data.LikeState;
import com.jalsator.media.account.likes.data.decoders.LikeStateDecoder;
import com.jalsator.media.account.likes.services.params.GetLikesParams;
import com.jalsator.net.json.IJSONObjectDecoder;

import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public class GetLikesService extends AbstractService<GetLikesParams, ArrayList<LikeState>> {

    public GetLikesService(OkHttpClient client) {
        super(client, "https://account-api.example/api/likes");
        m_decoder = new LikeStateListDecoder();
    }

    @Override
    protected Request.Builder buildRequest(Request.Builder builder, GetLikesParams params) {
        HttpUrl.Builder urlBuilder = HttpUrl.parse(this.url).newBuilder();
        final String token = params.token;

        // Nulled on the caller's object, as in the add and delete services, so the same params
        // cannot be reused with their token.
        params.token = null;

        // contentIds take precedence over limit: if both are set, for example a set of ids and a
        // limit of 10, only contentIds is sent and the limit is dropped.
        if(params.contentIds != null) {
            urlBuilder.addQueryParameter("contentIds", "" + params.contentIds.toString());
        }
        else if(params.limit != null) {
            urlBuilder.addQueryParameter("limit", "" + params.limit);
        }
        // type is added independently, so it combines with either contentIds or limit.
        if(params.type != null) {
            urlBuilder.addQueryParameter("type", "" + params.type);
        }

        return builder
                .get()
                .url(urlBuilder.build())
                .addHeader("X-Access-Token", token);
    }

    //////////////////////////////////////////
    // DECODERS
    //////////////////////////////////////////

    protected static class LikeStateListDecoder implements IJSONObjectDecoder<ArrayList<LikeState>> {

        @Override
        public ArrayList<LikeState> decode(JSONObject object) throws Throwable {
            // optJSONArray yields the "data" array, and the array form of decode on
            // LikeStateDecoder, which comes from AbstractJSONDecoder, builds the list.
            return new LikeStateDecoder().decode(object.optJSONArray("data"));
        }
    }
}
