/*
 * Track event storing a Title reference as passed, with no copy or null check. getID returns the
 * fully qualified class name through TitlePosterViewedTrack.TYPE.
 */
package com.fenvera.apps.svod.analytics.tracks;

import com.fenvera.data.Title;
import com.jalsator.analytics.ITrack;

public class TitlePosterViewedTrack implements ITrack {
    //** Constants
    public static final String TYPE = "com.fenvera.apps.svod.analytics.tracks.TitlePosterViewedTrack";

    //** Variables
    public final Title title;

    //** Constructors
    public TitlePosterViewedTrack(Title title) {
        this.title = title;
    }

    //** Accessors
    public String getID() {
        return TitlePosterViewedTrack.TYPE;
    }
}
