/*
 * Three info strings, filled by InfoConfigDecoder from the keys faq, privacy and terms.
 */
package com.fenvera.apps.svod.config.data;

public class InfoConfig {

    public String faq;

    public String privacyPolicy;

    public String terms;

}
