/*
 * Creates an account by posting the given params as JSON; the reply has the same shape as a login
 * reply, so LoginResponseDecoder yields the new user and token.
 */
package com.jalsator.media.account.user.services;

import com.jalsator.media.account.common.services.AbstractService;
import com.jalsator.media.account.user.data.LoginResponse;
import com.jalsator.media.account.user.data.decoders.LoginResponseDecoder;
import com.jalsator.net.okhttp.ContentType;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RegisterService extends AbstractService<Object, LoginResponse> {

    public RegisterService(OkHttpClient client) {
        super(client, "https://accounts.example/api/user/register");
        // Unlike LoginService, the decoder is set once here, so it is already in place before any
        // request is built.
        m_decoder = new LoginResponseDecoder();
    }

    @Override
    protected Request.Builder buildRequest(Request.Builder builder, Object params) {
        return builder
                .post(RequestBody.create(ContentType.JSON, k_STRINGIFIER.toJson(params)));
    }
}
