/*
 * Decodes JSON text into lists. A top-level object turns each of its values into one item, and a
 * top-level array yields one such list per element. Whether a failing entry aborts the whole
 * decode or is skipped depends on the static DecoderSettings.throwAllExceptions flag.
 */
package com.jalsator.net.json;

import com.jalsator.net.DecoderSettings;
import com.jalsator.net.IStringDecoder;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class HashMapToArrayListJSONDecoder<T> implements IStringDecoder
{
    protected IJSONObjectDecoder m_decoder;

    public HashMapToArrayListJSONDecoder(IJSONObjectDecoder decoder)
    {
        m_decoder = decoder;
    }

    public Object decode(String data) throws Throwable
    {
        // Anything that is not an object is cast to JSONArray, so a bare string or number fails
        // with ClassCastException.
        Object json = new JSONTokener(data).nextValue();

        if (json instanceof JSONObject)
            return this.decode((JSONObject) json);
        else
            return this.decode((JSONArray) json);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<T> decode(JSONObject object) throws Throwable
    {
        ArrayList<T> list = new ArrayList();

        Iterator<String> keys = object.keys();

        while (keys.hasNext())
        {
            try
            {
                String key = keys.next();
                // optJSONObject gives null for a value that is not an object, and that null is
                // passed on to the decoder.
                list.add((T) m_decoder.decode(object.optJSONObject(key)));
            }
            catch (Exception e)
            {
                if (DecoderSettings.throwAllExceptions) throw e;
            }
        }

        return list;
    }

    public ArrayList<?> decode(JSONArray array) throws Throwable
    {
        ArrayList list = new ArrayList();

        for (int i=0; i<array.length(); ++i)
        {
            try
            {
                // Example: [{"a":{}},{"b":{},"c":{}}] gives a list holding two lists, of sizes 1
                // and 2.
                list.add(this.decode(array.getJSONObject(i)));
            }
            catch (Throwable e)
            {
                if (DecoderSettings.throwAllExceptions) throw e;
            }
        }

        return list;
    }
}
