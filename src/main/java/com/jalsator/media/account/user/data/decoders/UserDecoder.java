/*
 * Maps a user JSON object onto a User, reading email, id, password and marketing, and turning an
 * optional "unset" array into a string list.
 */
package com.jalsator.media.account.user.data.decoders;

import com.jalsator.media.account.user.data.User;
import com.jalsator.net.json.AbstractJSONDecoder;
import com.jalsator.net.json.StringArrayListJSONDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserDecoder extends AbstractJSONDecoder<User> {

    @Override
    public User decode(JSONObject jsonObject) throws Throwable {
        User user = new User();
        // Missing keys give defaults rather than errors: optString returns an empty string and
        // optBoolean returns false.
        user.email = jsonObject.optString("email");
        user.id = jsonObject.optString("id");
        user.password = jsonObject.optString("password");
        user.marketing = jsonObject.optBoolean("marketing");

        JSONArray unset = jsonObject.optJSONArray("unset");
        // Without an "unset" array, unsetFields keeps whatever value User itself gives it.
        if (unset != null) {
            user.unsetFields = new StringArrayListJSONDecoder().decode(unset);
        }

        return user;
    }
}
