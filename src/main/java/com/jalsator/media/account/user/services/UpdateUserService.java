/*
 * Sends a PATCH with the changed user fields as JSON, authenticated by the access-token header,
 * and reads the updated user from the reply's "user" object.
 */
package com.jalsator.media.account.user.services;

import com.jalsator.media.account.common.services.AbstractService;
import com.jalsator.media.account.user.data.User;
import com.jalsator.media.account.user.data.decoders.UserDecoder;
import com.jalsator.media.account.user.services.params.UpdateUserParams;
import com.jalsator.net.json.IJSONObjectDecoder;
import com.jalsator.net.okhttp.ContentType;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class UpdateUserService extends AbstractService<UpdateUserParams, User> {

    public UpdateUserService(OkHttpClient client) {
        super(client, "https://accounts.example/api/user");
    }

    @Override
    protected Request.Builder buildRequest(Request.Builder builder, UpdateUserParams params) {
        // The token is cleared before serializing, so the JSON body is built from params with a
        // null token while the token itself travels only in the header; this changes the caller's
        // params object in place.
        String token = params.token;
        params.token = null;
        m_decoder = new UserResponseDecoder();

        return builder
                .patch(RequestBody.create(ContentType.JSON, k_STRINGIFIER.toJson(params)))
                .addHeader("X-Access-Token", token);
    }

    /**
     * Shares its name with GetUserService's nested decoder but reads "user" rather than "data",
     * because the two replies wrap the user differently.
     */
    protected static class UserResponseDecoder implements IJSONObjectDecoder<User> {

        @Override
        public User decode(JSONObject object) throws Throwable {
            User user = new UserDecoder().decode(object.optJSONObject("user"));
            return user;
        }
    }
}
