/*
 * Holds one string, trailerURL, read from the resources object's trailerURL key.
 */
package com.fenvera.apps.svod.config.data;

public class ResourcesConfig {

    public String trailerURL;

}
