/*
 * Track event with no fields whose only content is its fully qualified class-name ID, so every
 * instance looks the same to trackers.
 */
package com.fenvera.apps.svod.analytics.tracks;

import com.jalsator.analytics.ITrack;

public class PromoVideoClosedTrack implements ITrack {
    //** Constants
    public static final String TYPE = "com.fenvera.apps.svod.analytics.tracks.PromoVideoClosedTrack";

    //** Accessors
    public String getID() {
        return TYPE;
    }
}
