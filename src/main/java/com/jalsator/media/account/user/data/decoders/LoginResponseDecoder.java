/*
 * Builds a LoginResponse from a login or register reply: the nested "user" object goes through
 * UserDecoder and the "token" string is copied across.
 */
package com.jalsator.media.account.user.data.decoders;

import com.jalsator.media.account.user.data.LoginResponse;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class LoginResponseDecoder extends AbstractJSONDecoder<LoginResponse> {

    @Override
    public LoginResponse decode(JSONObject jsonObject) throws Throwable {
        LoginResponse response = new LoginResponse();
        response.user = new UserDecoder().decode(jsonObject.optJSONObject("user"));
        // optString yields an empty string, not null, when "token" is absent.
        response.token = jsonObject.optString("token");

        return response;
    }
}
