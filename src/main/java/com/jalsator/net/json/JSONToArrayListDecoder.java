/*
 * Parses JSON text with JSONTokener and casts the top-level value to JSONArray before handing it
 * to the wrapped array decoder. A top-level object therefore fails with ClassCastException, while
 * "[{...}]" reaches the decoder as a one-element array.
 */
package com.jalsator.net.json;

import com.jalsator.net.IStringTranslator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONTokener;

public class JSONToArrayListDecoder<M> implements IStringTranslator<ArrayList<M>>
{
    protected IJSONArrayListDecoder<M> m_decoder;

    public JSONToArrayListDecoder(IJSONArrayListDecoder<M> decoder)
    {
        m_decoder = decoder;
    }

    @Override
    public ArrayList<M> decode(String data) throws Throwable
    {
        //parse and decode exceptions propagate to the caller
        return m_decoder.decode((JSONArray)(new JSONTokener(data)).nextValue());
    }
}
