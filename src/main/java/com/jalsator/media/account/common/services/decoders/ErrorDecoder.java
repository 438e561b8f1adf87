/*
 * Turns one JSON error object into an Error with its code, title and detail. Missing fields become
 * 0 for the code and empty strings for the texts, because optInt and optString supply those
 * defaults.
 */
package com.jalsator.media.account.common.services.decoders;

import com.jalsator.media.account.common.services.errors.Error;
import com.jalsator.media.account.common.services.errors.ErrorCode;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class ErrorDecoder extends AbstractJSONDecoder<Error>
{
    @Override
    public Error decode(JSONObject jsonObject)
    {
        Error error = new Error();
        error.code = ErrorCode.create(jsonObject.optInt("code"));
        error.detail = jsonObject.optString("detail");
        error.title = jsonObject.optString("title");

        return error;
    }
}
