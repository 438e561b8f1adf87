/*
 * Ends a session by POSTing an empty body with the access token in a header, and decodes the reply
 * to a Boolean through SuccessDecoder.
 */
package com.jalsator.media.account.user.services;

import com.jalsator.media.account.common.services.AbstractService;
import com.jalsator.media.account.common.services.decoders.SuccessDecoder;
import com.jalsator.media.account.user.services.params.LogoutParams;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class LogoutService extends AbstractService<LogoutParams, Boolean> {

    public LogoutService(OkHttpClient client) {
        super(client, "https://accounts.example/api/user/logout");
        m_decoder = new SuccessDecoder();
    }

    @Override
    protected Request.Builder buildRequest(Request.Builder builder, LogoutParams params) {
        // The token is taken from params and then cleared, so the same params cannot be reused for
        // a second logout.
        String token = params.token;
        params.token = null;
        // OkHttp requires a body for POST, hence the zero-length one with no media type.
        return builder
                .post(RequestBody.create(null, new byte[0]))
                .addHeader("X-Access-Token", token);
    }
}
