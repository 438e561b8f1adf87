/*
 * Holds the app's Config, creating a new one on construction.
 */
package com.fenvera.apps.svod;

import com.fenvera.apps.svod.config.data.Config;

public class Model {
    public Config config;

    public Model() {
        config = new Config();
    }
}
