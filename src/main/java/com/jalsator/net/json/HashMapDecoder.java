/*
 * Decodes a JSON object into a map with the same keys. Nested objects and arrays go to the JSON
 * decoder, and every other value goes to the object decoder. Any key whose decoding throws an
 * Exception is left out of the map instead of failing the call.
 */
package com.jalsator.net.json;

import com.jalsator.net.IObjectDecoder;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class HashMapDecoder<T>
{
    protected IJSONDecoder<T> m_jsonDecoder;
    protected IObjectDecoder<T> m_objectDecoder;

    /**
     * Only the decoder passed to the constructor is set; the other one stays null.
     */
    public HashMapDecoder(IJSONDecoder<T> decoder)
    {
        m_jsonDecoder = decoder;
    }

    public HashMapDecoder(IObjectDecoder<T> decoder)
    {
        m_objectDecoder = decoder;
    }

    @SuppressWarnings("unchecked")
    public HashMap<String, T> decode(JSONObject object) throws Throwable
    {
        HashMap map = new HashMap();

        Iterator<String> keys = object.keys();

        while (keys.hasNext())
        {
            try
            {
                String key = keys.next();
                Object value = object.opt(key);

                // Example: {"a":{},"b":[],"c":1} sends a to decode(JSONObject), b to
                // decode(JSONArray), which yields a list, and c to the object decoder.
                if (value instanceof JSONObject)
                {
                    map.put(key, m_jsonDecoder.decode((JSONObject) object.opt(key)));
                }
                else if (value instanceof JSONArray)
                {
                    map.put(key, m_jsonDecoder.decode((JSONArray) object.opt(key)));
                }
                else
                {
                    map.put(key, m_objectDecoder.decode(object.opt(key)));
                }
            }
            catch (Exception e)
            {
                //continue
            }
        }

        return map;
    }
}
