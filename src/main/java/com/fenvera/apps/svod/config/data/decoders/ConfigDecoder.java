/*
 * Turns JSON text into a Config by parsing the top-level object and handing each of its five
 * sections to its own decoder. A missing section, a non-object top level or a failing section
 * decoder throws out of decode, so no partly filled Config is returned.
 */
package com.fenvera.apps.svod.config.data.decoders;

import com.fenvera.apps.svod.config.data.Config;
import com.jalsator.net.IStringTranslator;

import org.json.JSONObject;
import org.json.JSONTokener;

public class ConfigDecoder implements IStringTranslator<Config> {

    @Override
    public Config decode(String input) throws Throwable {

        //parse response

        JSONObject e = (JSONObject) new JSONTokener(input).nextValue();

        Config config = new Config();

        // Config's constructor leaves channels null, and this assignment is what sets it.
        config.channels = new ChannelsConfigDecoder().decode(e.getJSONObject("channels"));
        config.info = new InfoConfigDecoder().decode(e.getJSONObject("info"));
        config.resources = new ResourcesConfigDecoder().decode(e.getJSONObject("resources"));
        config.services = new ServicesConfigDecoder().decode(e.getJSONObject("services"));
        config.links = new LinksConfigDecoder().decode(e.getJSONObject("links"));

        return config;
    }
}
