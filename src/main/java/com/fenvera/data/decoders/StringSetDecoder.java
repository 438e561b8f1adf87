/*
 * Converts a JSON array of strings into a StringSet by decoding it to a list first and then adding
 * every element.
 */
package com.fenvera.data.decoders;

import com.jalsator.data.StringSet;
import com.jalsator.net.json.StringArrayListJSONDecoder;

import org.json.JSONArray;

public class StringSetDecoder {

    protected static StringArrayListJSONDecoder k_STRING_LIST_DECODER = new StringArrayListJSONDecoder();

    public StringSet decode(JSONArray source) throws Throwable {

        return new StringSet().addAll(k_STRING_LIST_DECODER.decode(source));
    }
}
