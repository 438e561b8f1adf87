/*
 * Asks the account service to start a password reset by posting the params as JSON, and decodes
 * the reply to a Boolean through SuccessDecoder.
 */
package com.jalsator.media.account.user.services;

import com.jalsator.media.account.common.services.AbstractService;
import com.jalsator.media.account.common.services.decoders.SuccessDecoder;
import com.jalsator.media.account.user.services.params.ResetPasswordParams;
import com.jalsator.net.okhttp.ContentType;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ResetPasswordService extends AbstractService<ResetPasswordParams, Boolean> {

    public ResetPasswordService(OkHttpClient client) {
        super(client, "https://accounts.example/api/user/passwordReset");
    }

    @Override
    protected Request.Builder buildRequest(Request.Builder builder, ResetPasswordParams params) {
        // The inherited decoder is assigned only here, so it is set when a request is built rather
        // than at construction.
        m_decoder = new SuccessDecoder();
        return builder
                .post(RequestBody.create(ContentType.JSON, k_STRINGIFIER.toJson(params)));
    }
}
