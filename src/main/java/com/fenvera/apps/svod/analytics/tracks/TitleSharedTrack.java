/*
 * Track event pointing at a Title. The final field holds the caller's object, not a copy, and the
 * ID is the fully qualified class name.
 */
package com.fenvera.apps.svod.analytics.tracks;

import com.fenvera.data.Title;
import com.jalsator.analytics.ITrack;

public class TitleSharedTrack implements ITrack {
    //** Constants
    public static final String TYPE = "com.fenvera.apps.svod.analytics.tracks.TitleSharedTrack";

    //** Variables
    public final Title title;

    //** Constructors
    public TitleSharedTrack(Title title) {
        this.title = title;
    }

    //** Accessors
    public String getID() {
        return TitleSharedTrack.TYPE;
    }
}
