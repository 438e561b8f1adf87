/*
 * Decodes a whole JSONArray into an ArrayList of M.
 */
package com.jalsator.net.json;

import java.util.ArrayList;

import org.json.JSONArray;

public interface IJSONArrayListDecoder<M>
{
    ArrayList<M> decode(JSONArray json) throws Throwable;
}
