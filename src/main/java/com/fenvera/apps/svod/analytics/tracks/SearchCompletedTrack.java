/*
 * Track event holding a query text and its result count as a long. The constructor takes the query
 * first and the count second, the reverse of the field order.
 */
package com.fenvera.apps.svod.analytics.tracks;

import com.jalsator.analytics.ITrack;

public class SearchCompletedTrack implements ITrack {
    //** Constants
    public static final String TYPE = "com.fenvera.apps.svod.analytics.tracks.SearchCompletedTrack";

    //** Variables
    public final long resultCount;
    public final String queryText;

    //** Constructors
    public SearchCompletedTrack(String query, long resultCount) {
        this.resultCount = resultCount;
        this.queryText = query;
    }

    //** Accessors
    public String getID() {
        return TYPE;
    }
}
