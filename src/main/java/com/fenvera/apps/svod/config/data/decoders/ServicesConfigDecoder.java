/*
 * Copies fifteen service strings from the services object into a ServicesConfig. Unlike the info,
 * links and resources decoders, it uses optString, so an absent key leaves an empty string in the
 * field instead of throwing. Only a missing services object, caught by ConfigDecoder's
 * getJSONObject, fails the load.
 */
package com.fenvera.apps.svod.config.data.decoders;

import com.fenvera.apps.svod.config.data.ServicesConfig;

import org.json.JSONObject;

public class ServicesConfigDecoder {

    public ServicesConfig decode(JSONObject e) throws Throwable {

        ServicesConfig c = new ServicesConfig();

        c.collections = e.optString("collections");
        c.decrypt = e.optString("decrypt");
        c.featured = e.optString("featured");
        c.episodes = e.optString("episodes");
        c.heartbeat = e.optString("heartbeat");
        c.likes = e.optString("likes");
        c.login = e.optString("login");
        c.logout = e.optString("logout");
        c.mediaStates = e.optString("mediaStates");
        c.passwordReset = e.optString("passwordReset");
        c.purchases = e.optString("purchases");
        c.register = e.optString("register");
        c.search = e.optString("search");
        c.titles = e.optString("titles");
        c.user = e.optString("user");

        return c;
    }
}
