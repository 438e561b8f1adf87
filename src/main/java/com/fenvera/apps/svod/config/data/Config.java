/*
 * Holds the decoded configuration; every section starts as an empty object except channels, which
 * stays null until ConfigDecoder sets it.
 */
package com.fenvera.apps.svod.config.data;

public class Config {

    public InfoConfig info = new InfoConfig();

    public ServicesConfig services = new ServicesConfig();

    public ResourcesConfig resources = new ResourcesConfig();

    public ChannelsConfig channels;

    public LinksConfig links = new LinksConfig();

}
