/*
 * Track event with no fields. Its fully qualified class-name ID is the only data a tracker
 * receives from it.
 */
package com.fenvera.apps.svod.analytics.tracks;

import com.jalsator.analytics.ITrack;

public class UserMarketingUnsubscribedTrack implements ITrack {
    //** Constants
    public static final String TYPE = "com.fenvera.apps.svod.analytics.tracks.UserMarketingUnsubscribedTrack";

    //** Accessors
    public String getID() {
        return TYPE;
    }
}
