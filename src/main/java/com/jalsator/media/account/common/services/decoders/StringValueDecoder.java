/*
 * Reads the data field of a response as a string, giving an empty string when the field is absent.
 */
package com.jalsator.media.account.common.services.decoders;

import com.jalsator.net.json.IJSONObjectDecoder;

import org.json.JSONObject;

public class StringValueDecoder implements IJSONObjectDecoder<String>
{
    @Override
    public String decode(JSONObject object) throws Throwable
    {
        return object.optString("data");
    }
}
