/*
 * Writes a User's email, id, marketing flag and password into a new JSONObject; unsetFields is not
 * written, and a null string field leaves its key out because org.json's put removes a key given
 * null.
 */
package com.jalsator.media.account.user.data.encoders;

import com.jalsator.media.account.user.data.User;

import org.json.JSONObject;

public class UserEncoder {

    public JSONObject encode(User user) throws Throwable {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("email", user.email);
        jsonObject.put("id", user.id);
        jsonObject.put("marketing", user.marketing);
        jsonObject.put("password", user.password);

        return jsonObject;
    }
}
