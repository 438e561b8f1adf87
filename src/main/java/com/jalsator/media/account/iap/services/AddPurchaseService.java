/*
 * Registers a purchase with the purchases endpoint as an authenticated POST whose answer is
 * decoded into a Boolean by SuccessDecoder.
 */
package com.jalsator.media.account.iap.services;

import com.jalsator.media.account.common.services.AbstractService;
import com.jalsator.media.account.common.services.decoders.SuccessDecoder;
import com.jalsator.media.account.iap.services.params.AddPurchaseParams;
import com.jalsator.net.okhttp.ContentType;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class AddPurchaseService extends AbstractService<AddPurchaseParams, Boolean> {

    public AddPurchaseService(OkHttpClient client) {
        super(client, "https://purchases.example/api/purchases");
        m_decoder = new SuccessDecoder();
    }

    @Override
    protected Request.Builder buildRequest(Request.Builder baseBuilder, AddPurchaseParams params) {

        // The token is moved out of the JSON body and into the header, so the caller's params
        // object has a null token after this call.
        final String k_token = params.token;

        // Don't send the token over the wire...
        params.token = null;

        // The body is the params serialized by the inherited k_STRINGIFIER, sent with the JSON
        // content type.
        return baseBuilder.post(RequestBody.create(ContentType.JSON, k_STRINGIFIER.toJson(params))).addHeader("X-Access-Token", k_token);

    }

}
