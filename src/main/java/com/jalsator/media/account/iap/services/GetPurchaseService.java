/*
 * Fetches the user's purchases with a GET to the purchases endpoint and decodes the response's
 * "data" array into a list of Purchase. The access token goes in a header, and the query is built
 * from either the product ids or a limit.
 */
package com.jalsator.media.account.iap.services;

import com.jalsator.media.account.common.services.AbstractService;
import com.jalsator.media.account.iap.data.Purchase;
import com.jalsator.media.account.iap.data.decoders.PurchaseDecoder;
import com.jalsator.media.account.iap.services.params.GetPurchaseParams;
import com.jalsator.net.json.IJSONObjectDecoder;

import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public class GetPurchaseService extends AbstractService<GetPurchaseParams, ArrayList<Purchase>> {

    public GetPurchaseService(OkHttpClient client) {
        super(client, "https://purchases.example/api/purchases");
        m_decoder = new PurchaseListDecoder();
    }

    @Override
    protected Request.Builder buildRequest(Request.Builder baseBuilder, GetPurchaseParams params) {

        // noinspection ConstantConditions
        final HttpUrl.Builder builder = HttpUrl.parse(this.url).newBuilder();
        // The token is kept locally and then cleared from params, so the caller's object is
        // changed and must be given a token again before reuse.
        final String k_token = params.token;

        params.token = null;

        // productIds takes precedence. When both productIds and limit are set, only productIds is
        // sent, and when neither is set the query has no filter.
        if (params.productIds != null) {

            // The value is whatever StringSet.toString produces.
            builder.addQueryParameter("productIds", params.productIds.toString());

        } else if (params.limit != null) {

            // The Integer is turned into text by concatenation. For example, a limit of 20 becomes
            // limit=20.
            builder.addQueryParameter("limit", "" + params.limit);

        }

        return baseBuilder.get().url(builder.build()).addHeader("X-Access-Token", k_token);

    }

    /**
     * Unwraps the response envelope. optJSONArray gives null when "data" is missing or is not an
     * array, and that null is passed on to PurchaseDecoder as it is.
     */
    @SuppressWarnings("WeakerAccess")
    protected static class PurchaseListDecoder implements IJSONObjectDecoder<ArrayList<Purchase>> {

        @Override
        public ArrayList<Purchase> decode(JSONObject object) throws Throwable {
            return new PurchaseDecoder().decode(object.optJSONArray("data"));
        }

    }

}
