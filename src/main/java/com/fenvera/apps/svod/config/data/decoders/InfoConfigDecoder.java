/*
 * Copies the three strings of the info object into an InfoConfig, and fails if any key is absent.
 */
package com.fenvera.apps.svod.config.data.decoders;

import com.fenvera.apps.svod.config.data.InfoConfig;

import org.json.JSONObject;

public class InfoConfigDecoder {

    public InfoConfig decode(JSONObject e) throws Throwable {

        InfoConfig infoConfig = new InfoConfig();

        infoConfig.faq = e.getString("faq");
        // The field privacyPolicy is read from the key privacy, not privacyPolicy.
        infoConfig.privacyPolicy = e.getString("privacy");
        infoConfig.terms = e.getString("terms");


        return infoConfig;
    }

}
