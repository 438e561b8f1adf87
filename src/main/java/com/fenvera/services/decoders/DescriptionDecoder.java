/*
 * Decodes a JSON object into its "description" string, returning an empty string when that key is
 * absent.
 */
package com.fenvera.services.decoders;

import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class DescriptionDecoder extends AbstractJSONDecoder<String>
{
    // -- Public Interface -------------------------------------------------------------
    //
    @Override
    public String decode(JSONObject a_data) throws Throwable
    { return a_data.optString("description",""); }
}
