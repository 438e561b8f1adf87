/*
 * Builds a GoogleCastConfig from JSON by decoding the optional "customData" object into a
 * string-to-string map; all other fields of the source are ignored.
 */
package com.jalsator.dependencies.google.cast.config;

import com.jalsator.net.StringDecoder;
import com.jalsator.net.json.HashMapDecoder;
import com.jalsator.net.json.IJSONObjectDecoder;

import org.json.JSONObject;

public class GoogleCastConfigDecoder implements IJSONObjectDecoder<GoogleCastConfig>
{
    @Override
    public GoogleCastConfig decode(JSONObject source) throws Throwable {

        GoogleCastConfig config = new GoogleCastConfig();
        config.customData = new HashMapDecoder<>(new StringDecoder()).decode(source.optJSONObject("customData"));
        return config;

    }
}
