/*
 * Top-level routes, one string per constant. A string need not match its constant's name: VIDEO
 * maps to videos.
 */
package com.fenvera.apps.svod.constants;

public enum Section {

    BROWSE("browse"),

    COLLECTIONS("collections"),

    FAVORITES("favorites"),

    FEATURED("featured"),

    HISTORY("history"),

    INFO("info"),

    MOVIES("movies"),

    PROFILE("profile"),

    SEARCH("search"),

    TITLES("titles"),

    VIDEO("videos");

    public final String route;

    Section(String route) {
        this.route = route;
    }

}
