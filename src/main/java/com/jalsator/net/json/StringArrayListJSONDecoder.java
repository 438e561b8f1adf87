/*
 * Copies each element of a JSON array into a new list of strings, keeping order; an empty array
 * yields an empty list.
 */
package com.jalsator.net.json;

import java.util.ArrayList;

import org.json.JSONArray;

public class StringArrayListJSONDecoder implements IJSONArrayListDecoder<String>
{
    @Override
    public ArrayList<String> decode(JSONArray array) throws Throwable
    {
        ArrayList<String> list = new ArrayList<>();

        for (int i=0; i<array.length(); ++i)
        {
            list.add(array.getString(i));
        }

        return list;
    }
}
