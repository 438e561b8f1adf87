/*
 * Wraps the given object decoder in JSONToObjectDecoder, so a response body string becomes one
 * decoded object.
 */
package com.jalsator.net.okhttp;

import com.jalsator.net.json.IJSONObjectDecoder;
import com.jalsator.net.json.JSONToObjectDecoder;

public class OkHTTPJSONObjectTranslator<T> extends OkHTTPStringTranslator<T>
{
    public OkHTTPJSONObjectTranslator(IJSONObjectDecoder<T> decoder)
    {
        super(new JSONToObjectDecoder<>(decoder));
    }
}
