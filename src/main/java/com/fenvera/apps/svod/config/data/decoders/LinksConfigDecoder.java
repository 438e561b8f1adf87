/*
 * Copies the seven link strings of the links object into a LinksConfig with getString. Each key is
 * therefore required, and the first missing one throws JSONException out of decode.
 */
package com.fenvera.apps.svod.config.data.decoders;

import com.fenvera.apps.svod.config.data.LinksConfig;

import org.json.JSONObject;

public class LinksConfigDecoder {

    public LinksConfig decode(JSONObject e) throws Throwable {

        LinksConfig linksConfig = new LinksConfig();

        linksConfig.facebook = e.getString("facebook");
        linksConfig.twitter = e.getString("twitter");
        linksConfig.instagram = e.getString("instagram");
        linksConfig.privacy = e.getString("privacy");
        linksConfig.terms = e.getString("terms");
        linksConfig.faq = e.getString("faq");
        linksConfig.whatsOnNow = e.getString("whatsOnNow");

        return linksConfig;
    }

}
