/*
 * Track event with no fields. Its fully qualified class-name ID is the only data a tracker
 * receives from it.
 */
package com.fenvera.apps.svod.analytics.tracks;

import com.jalsator.analytics.ITrack;

public class UserMarketingSubscribedTrack implements ITrack {
    //** Constants
    public static final String TYPE = "com.fenvera.apps.svod.analytics.tracks.UserMarketingSubscribedTrack";

    //** Accessors
    public String getID() {
        return TYPE;
    }
}
