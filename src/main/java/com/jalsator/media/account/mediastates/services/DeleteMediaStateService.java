/*
 * Removes a media state through a DELETE that carries a JSON body built from
 * DeleteMediaStateParams. The token goes in the X-Access-Token header, and SuccessDecoder turns
 * the reply into a Boolean.
 */
package com.jalsator.media.account.mediastates.services;

import com.jalsator.media.account.common.services.AbstractService;
import com.jalsator.media.account.common.services.decoders.SuccessDecoder;
import com.jalsator.media.account.mediastates.services.params.DeleteMediaStateParams;
import com.jalsator.net.okhttp.ContentType;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class DeleteMediaStateService  extends AbstractService<DeleteMediaStateParams, Boolean> {

    public DeleteMediaStateService(OkHttpClient client) {
        super(client, "https://account-api.example/api/media-states");
        m_decoder = new SuccessDecoder();
    }

    @Override
    protected Request.Builder buildRequest(Request.Builder builder, DeleteMediaStateParams params) {
        final String token = params.token;

        // The token is moved out of the serialized params and into the header only. This mutates
        // the caller's object, so the same params cannot authorize a second request.
        params.token = null;

        return builder
                .delete(RequestBody.create(ContentType.JSON, k_STRINGIFIER.toJson(params)))
                .addHeader("X-Access-Token", token);
    }
}
