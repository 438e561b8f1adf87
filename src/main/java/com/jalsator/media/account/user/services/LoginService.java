/*
 * Posts the login params, serialized to JSON by the inherited stringifier, and decodes the reply
 * into a LoginResponse holding the user and token.
 */
package com.jalsator.media.account.user.services;

import com.jalsator.media.account.common.services.AbstractService;
import com.jalsator.media.account.user.data.LoginResponse;
import com.jalsator.media.account.user.data.decoders.LoginResponseDecoder;
import com.jalsator.net.okhttp.ContentType;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class LoginService extends AbstractService<Object, LoginResponse> {

    public LoginService(OkHttpClient client) {
        super(client, "https://accounts.example/api/user/login");
    }

    @Override
    protected Request.Builder buildRequest(Request.Builder builder, Object params) {
        // The inherited decoder is assigned on every build rather than once in the constructor, so
        // each request gets a fresh LoginResponseDecoder.
        m_decoder = new LoginResponseDecoder();

        return builder
                .post(RequestBody.create(ContentType.JSON, k_STRINGIFIER.toJson(params)));
    }
}
