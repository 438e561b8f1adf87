/*
 * Base for model decoders: subclasses decode one JSONObject, and the array overload applies that
 * decode to every element and collects the results into a new list.
 */
package com.jalsator.net.json;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AbstractJSONDecoder<M> implements IJSONDecoder<M>
{
    public abstract M decode(JSONObject json) throws Throwable;

    public ArrayList<M> decode(JSONArray array) throws Throwable
    {
        ArrayList<M> list = new ArrayList<>();

        for (int i=0; i<array.length(); ++i)
        {
            try
            {
                // getJSONObject throws for an element that is not an object, so [obj, 5, obj]
                // yields a list of two.
                list.add(this.decode(array.getJSONObject(i)));
            }
            catch (Throwable e)
            {
                //silent failure, item is skipped
            }
        }

        return list;
    }
}
