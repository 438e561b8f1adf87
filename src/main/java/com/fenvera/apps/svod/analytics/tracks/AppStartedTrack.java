/*
 * Track event with no fields whose ID is its fully qualified class name. AnalyticsConfigurator
 * sends it after its trackers are set up.
 */
package com.fenvera.apps.svod.analytics.tracks;

import com.jalsator.analytics.ITrack;

public class AppStartedTrack implements ITrack {
    //** Constants
    public static final String TYPE = "com.fenvera.apps.svod.analytics.tracks.AppStartedTrack";

    //** Accessors
    public String getID() {
        return TYPE;
    }
}
