/*
 * Parses JSON text with JSONTokener and casts the top-level value to JSONObject before handing it
 * to the wrapped object decoder. A top-level array or bare value therefore fails with
 * ClassCastException.
 */
package com.jalsator.net.json;

import com.jalsator.net.IStringTranslator;

import org.json.JSONObject;
import org.json.JSONTokener;

public class JSONToObjectDecoder<M> implements IStringTranslator<M>
{
    protected IJSONObjectDecoder<M> m_decoder;

    public JSONToObjectDecoder(IJSONObjectDecoder<M> decoder)
    {
        m_decoder = decoder;
    }

    @Override
    public M decode(String data) throws Throwable
    {
        //parse and decode exceptions propagate to the caller
        return m_decoder.decode((JSONObject)(new JSONTokener(data)).nextValue());
    }
}
