/*
 * Immutable track event that keeps the given Title by reference, null included. Its ID is the
 * fully qualified class name.
 */
package com.fenvera.apps.svod.analytics.tracks;

import com.fenvera.data.Title;
import com.jalsator.analytics.ITrack;

public class TitleLikedTrack implements ITrack {
    //** Constants
    public static final String TYPE = "com.fenvera.apps.svod.analytics.tracks.TitleLikedTrack";

    //** Variables
    public final Title title;

    //** Constructors
    public TitleLikedTrack(Title title) {
        this.title = title;
    }

    //** Accessors
    public String getID() {
        return TYPE;
    }
}
