/*
 * Saves a media state through a POST to the media-states endpoint. The JSON body is serialized
 * from AddMediaStateParams, the token is sent in the X-Access-Token header, and SuccessDecoder
 * reads the reply as a Boolean.
 */
package com.jalsator.media.account.mediastates.services;

import com.jalsator.media.account.common.services.AbstractService;
import com.jalsator.media.account.common.services.decoders.SuccessDecoder;
import com.jalsator.media.account.mediastates.services.params.AddMediaStateParams;
import com.jalsator.net.okhttp.ContentType;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class AddMediaStateService extends AbstractService<AddMediaStateParams, Boolean> {

    public AddMediaStateService(OkHttpClient client) {
        super(client, "https://account-api.example/api/media-states");
        m_decoder = new SuccessDecoder();
    }

    @Override
    protected Request.Builder buildRequest(Request.Builder builder, AddMediaStateParams params) {
        final String token = params.token;

        // Clears the token on the caller's params so it is not written into the JSON body. The
        // params object should not be reused afterwards, because it no longer holds a token.
        params.token = null;

        return builder
                .post(RequestBody.create(ContentType.JSON, k_STRINGIFIER.toJson(params)))
                .addHeader("X-Access-Token", token);
    }
}
