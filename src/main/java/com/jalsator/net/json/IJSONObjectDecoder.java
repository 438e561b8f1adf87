/*
 * Decodes a single JSONObject into an M.
 */
package com.jalsator.net.json;

import org.json.JSONObject;

public interface IJSONObjectDecoder<M>
{
    M decode(JSONObject json) throws Throwable;
}
