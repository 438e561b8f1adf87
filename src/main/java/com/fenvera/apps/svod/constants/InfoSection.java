/*
 * Info routes built under Section.INFO's route; for example, FAQ becomes info/faq.
 */
package com.fenvera.apps.svod.constants;

public enum InfoSection {

    FAQ(Section.INFO.route + "/faq"),

    PRIVACY(Section.INFO.route + "/privacy"),

    TERMS(Section.INFO.route + "/terms");

    public final String route;

    InfoSection(String route) {
        this.route = route;
    }

}
