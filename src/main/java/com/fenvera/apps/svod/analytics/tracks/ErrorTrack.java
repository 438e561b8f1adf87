/*
 * Track event carrying a throwable, a label and a level that is always critical. Its ID is the
 * short key error, under which AnalyticsConfigurator registers Rollbar's ErrorHandler.
 */
package com.fenvera.apps.svod.analytics.tracks;

import com.jalsator.analytics.ITrack;

public class ErrorTrack implements ITrack {
    //** Constants
    public static final String TYPE = "error";

    //** Variables
    public final Throwable error;
    public final String label;
    public final String level;

    //** Constructors
    public ErrorTrack(String label, Throwable thrown) {
        this.error = thrown;
        this.label = label;
        this.level = "critical";
    }

    //** Accessors
    public String getID() { return ErrorTrack.TYPE; }
}
