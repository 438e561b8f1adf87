/*
 * Removes a like through a DELETE on the likes endpoint that carries a JSON body. The body is
 * serialized from DeleteLikeParams, the token goes in the X-Access-Token header, and
 * SuccessDecoder reads the reply as a Boolean.
 */
package com.jalsator.media.account.likes.services;

import com.jalsator.media.account.common.services.AbstractService;
import com.jalsator.media.account.common.services.decoders.SuccessDecoder;
import com.jalsator.media.account.likes.services.params.DeleteLikeParams;
import com.jalsator.net.okhttp.ContentType;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class DeleteLikeService  extends AbstractService<DeleteLikeParams, Boolean> {

    public DeleteLikeService(OkHttpClient client) {
        super(client, "https://account-api.example/api/likes");
        m_decoder = new SuccessDecoder();
    }

    @Override
    protected Request.Builder buildRequest(Request.Builder builder, DeleteLikeParams params) {
        final String token = params.token;

        // The token is taken out of the params before serialization so it appears only in the
        // header. The params object is left without its token, so it should not be reused for
        // another request.
        params.token = null;

        return builder
                .delete(RequestBody.create(ContentType.JSON, k_STRINGIFIER.toJson(params)))
                .addHeader("X-Access-Token", token);
    }
}
