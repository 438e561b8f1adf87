/*
 * Immutable track event recording which Section was selected. It stores the section exactly as
 * given, null included, and its ID is the fully qualified class name.
 */
package com.fenvera.apps.svod.analytics.tracks;

import com.fenvera.apps.svod.constants.Section;
import com.jalsator.analytics.ITrack;

public class NavItemSelectedTrack implements ITrack {
    //** Constants
    public static final String TYPE = "com.fenvera.apps.svod.analytics.tracks.NavItemSelectedTrack";

    //** Variables
    public final Section section;

    //** Constructors
    public NavItemSelectedTrack(Section section) {
        this.section = section;
    }

    //** Accessors
    public String getID() {
        return TYPE;
    }
}
