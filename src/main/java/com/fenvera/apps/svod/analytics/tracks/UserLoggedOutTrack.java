/*
 * Track event with no fields whose fully qualified class name serves as its ID and its whole
 * content.
 */
package com.fenvera.apps.svod.analytics.tracks;

import com.jalsator.analytics.ITrack;

public class UserLoggedOutTrack implements ITrack {
    //** Constants
    public static final String TYPE = "com.fenvera.apps.svod.analytics.tracks.UserLoggedOutTrack";

    //** Accessors
    public String getID() {
        return TYPE;
    }
}
