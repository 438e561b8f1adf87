/*
 * Track event holding a Title and a float time. The constructor's timeWatched argument goes into
 * timeCompleted. The booleans timeSpent and wasResumed stay false unless a caller sets them
 * afterwards.
 */
package com.fenvera.apps.svod.analytics.tracks;

import com.fenvera.data.Title;
import com.jalsator.analytics.ITrack;

public class VideoEndedTrack implements ITrack {
    //** Constants
    public static final String TYPE = "com.fenvera.apps.svod.analytics.tracks.VideoEndedTrack";

    //** Variables
    public boolean timeSpent;
    public boolean wasResumed;

    public final Title title;
    public float timeCompleted;

    //** Constructors
    public VideoEndedTrack(Title title, float timeWatched) {
        this.title = title;
        this.timeCompleted = timeWatched;
    }

    //** Accessors
    public String getID() {
        return TYPE;
    }
}
