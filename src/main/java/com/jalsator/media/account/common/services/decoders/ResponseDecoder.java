/*
 * Parses a response body and either throws an ErrorResponse when the body reports failure or
 * returns the wrapped decoder's result.
 */
package com.jalsator.media.account.common.services.decoders;

import com.jalsator.media.account.common.services.errors.ErrorResponse;
import com.jalsator.net.IStringTranslator;
import com.jalsator.net.json.IJSONObjectDecoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ResponseDecoder<T> implements IStringTranslator<T>
{
    protected IJSONObjectDecoder<T> m_decoder;

    public ResponseDecoder(IJSONObjectDecoder<T> decoder)
    {
        m_decoder = decoder;
    }

    @Override
    public T decode(String str) throws Throwable
    {
        // The top-level value must be a JSON object. An array or other value makes this cast
        // throw, and malformed text makes nextValue throw.
        JSONObject json = (JSONObject)new JSONTokener(str).nextValue();

        // A body without a success key is passed straight to the wrapped decoder.
        if(json.has("success") && json.optBoolean("success") == false)
        {
            // getJSONArray throws if a failed body has no errors array.
            JSONArray errorsJSON = json.getJSONArray("errors");

            // The whole errors array goes to an array form of decode inherited from
            // AbstractJSONDecoder.
            ErrorResponse response = new ErrorResponse(new ErrorDecoder().decode(errorsJSON));

            throw response;
        }

        return m_decoder.decode(json);
    }
}
