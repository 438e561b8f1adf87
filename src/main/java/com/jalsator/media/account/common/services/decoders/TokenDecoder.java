/*
 * Reads the token field of a response object, returning an empty string when the field is absent.
 */
package com.jalsator.media.account.common.services.decoders;

import com.jalsator.net.json.IJSONObjectDecoder;

import org.json.JSONObject;

public class TokenDecoder implements IJSONObjectDecoder<String>
{
    @Override
    public String decode(JSONObject jsonObject) throws Throwable
    {
        return jsonObject.optString("token");
    }
}
