/*
 * Seven link strings, each filled by LinksConfigDecoder from the JSON key of the same name.
 */
package com.fenvera.apps.svod.config.data;

public class LinksConfig {

    public String facebook;

    public String twitter;

    public String instagram;

    public String privacy;

    public String terms;

    public String faq;

    public String whatsOnNow;

}
