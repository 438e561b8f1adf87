/*
 * Track event carrying a User, stored as passed and not copied, so later changes to that User
 * object show through the track. Its ID is the class name.
 */
package com.fenvera.apps.svod.analytics.tracks;

import com.jalsator.analytics.ITrack;
import com.jalsator.media.account.user.data.User;

public class UserLoggedInTrack implements ITrack {
    //** Constants
    public static final String TYPE = "com.fenvera.apps.svod.analytics.tracks.UserLoggedInTrack";

    //** Variables
    public final User user;

    //** Constructors
    public UserLoggedInTrack(User user) {
        this.user = user;
    }

    //** Accessors
    public String getID() {
        return TYPE;
    }
}
