/*
 * Immutable track event holding a reference to a Title, not a copy. getID returns the fully
 * qualified class name through TitleDetailsViewedTrack.TYPE.
 */
package com.fenvera.apps.svod.analytics.tracks;

import com.fenvera.data.Title;
import com.jalsator.analytics.ITrack;

public class TitleDetailsViewedTrack implements ITrack {
    //** Constants
    public static final String TYPE = "com.fenvera.apps.svod.analytics.tracks.TitleDetailsViewedTrack";

    //** Variables
    public final Title title;

    //** Constructors
    public TitleDetailsViewedTrack(Title title) {
        this.title = title;
    }

    //** Accessors
    public String getID() {
        return TitleDetailsViewedTrack.TYPE;
    }
}
