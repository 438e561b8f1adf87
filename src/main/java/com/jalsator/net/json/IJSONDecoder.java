/*
 * Combines object and array decoding under one type parameter and re-declares both decode
 * overloads, so implementers must supply each.
 */
package com.jalsator.net.json;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IJSONDecoder<T> extends IJSONObjectDecoder<T>, IJSONArrayListDecoder<T>
{
    @Override
    T decode(JSONObject json) throws Throwable;

    @Override
    ArrayList<T> decode(JSONArray json) throws Throwable;
}
