/*
 * Track event for a Title's video. wasResumed is public and mutable and the constructor leaves it
 * false, so any true value has to be set after construction.
 */
package com.fenvera.apps.svod.analytics.tracks;

import com.fenvera.data.Title;
import com.jalsator.analytics.ITrack;

public class VideoCompletedTrack implements ITrack {
    //** Constants
    public static final String TYPE = "com.fenvera.apps.svod.analytics.tracks.VideoCompletedTrack";

    //** Variables
    public final Title title;
    public boolean wasResumed;

    //** Constructors
    public VideoCompletedTrack(Title title) {
        this.title = title;
    }

    //** Accessors
    public String getID() {
        return TYPE;
    }
}
