/*
 * Wraps the given array decoder in JSONToArrayListDecoder, so a response body string becomes an
 * ArrayList of decoded items.
 */
package com.jalsator.net.okhttp;

import com.jalsator.net.json.IJSONArrayListDecoder;
import com.jalsator.net.json.JSONToArrayListDecoder;

import java.util.ArrayList;

public class OkHTTPJSONArrayListTranslator<T> extends OkHTTPStringTranslator<ArrayList<T>>
{
    public OkHTTPJSONArrayListTranslator(IJSONArrayListDecoder<T> decoder)
    {
        super(new JSONToArrayListDecoder<>(decoder));
    }
}
