/*
 * Fetches the current user with a GET authenticated by an access-token header, and unwraps the
 * user from the reply's "data" object.
 */
package com.jalsator.media.account.user.services;

import com.jalsator.media.account.common.services.AbstractService;
import com.jalsator.media.account.user.data.User;
import com.jalsator.media.account.user.data.decoders.UserDecoder;
import com.jalsator.media.account.user.services.params.GetUserParams;
import com.jalsator.net.json.IJSONObjectDecoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public class GetUserService extends AbstractService<GetUserParams, User> {

    public GetUserService(OkHttpClient client) {
        super(client, "https://accounts.example/api/user");
        m_decoder = new UserResponseDecoder();
    }

    @Override
    protected Request.Builder buildRequest(Request.Builder builder, GetUserParams params) {
        // The token is moved out of params and into the header; because it is cleared, a params
        // object can build only one request, and a second call would find the token null.
        String token = params.token;
        params.token = null;
        return builder.get()
                .url(this.url)
                .addHeader("X-Access-Token", token);
    }

    /**
     * Unlike UpdateUserService's decoder of the same name, this one reads the user from "data".
     */
    protected static class UserResponseDecoder implements IJSONObjectDecoder<User> {

        @Override
        public User decode(JSONObject object) throws Throwable {
            User user = new UserDecoder().decode(object.optJSONObject("data"));
            return user;
        }
    }
}
