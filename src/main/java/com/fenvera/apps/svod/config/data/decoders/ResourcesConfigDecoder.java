/*
 * Reads the required trailerURL string from the resources object into a ResourcesConfig; a missing
 * key throws JSONException.
 */
package com.fenvera.apps.svod.config.data.decoders;

import com.fenvera.apps.svod.config.data.ResourcesConfig;

import org.json.JSONObject;

public class ResourcesConfigDecoder {

    public ResourcesConfig decode(JSONObject e) throws Throwable {

        ResourcesConfig resourcesConfig = new ResourcesConfig();

        resourcesConfig.trailerURL = e.getString("trailerURL");

        return resourcesConfig;
    }

}
