/*
 * Track event with no fields. Its ID, the fully qualified class name, is all it carries, so every
 * instance is interchangeable.
 */
package com.fenvera.apps.svod.analytics.tracks;

import com.jalsator.analytics.ITrack;

public class PromoVideoViewedTrack implements ITrack {
    //** Constants
    public static final String TYPE = "com.fenvera.apps.svod.analytics.tracks.PromoVideoViewedTrack";

    //** Accessors
    public String getID() {
        return TYPE;
    }
}
