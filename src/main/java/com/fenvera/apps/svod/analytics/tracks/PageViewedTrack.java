/*
 * Track event for a viewed page with an optional referrer. The one-argument constructor leaves
 * referrer null, as in PurchaseManager's gate/purchase view. Its ID is the class name key that
 * AnalyticsConfigurator uses for the Firebase page handler.
 */
package com.fenvera.apps.svod.analytics.tracks;

import com.jalsator.analytics.ITrack;

public class PageViewedTrack implements ITrack {
    //** Constants
    public static final String TYPE = "com.fenvera.apps.svod.analytics.tracks.PageViewedTrack";

    //** Variables
    public final String page;
    public final String referrer;

    //** Constructors
    public PageViewedTrack(String page) {
        this(page, null);
    }

    public PageViewedTrack(String page, String referrer) {
        this.page = page;
        this.referrer = referrer;
    }

    //** Accessors
    public String getID() {
        return TYPE;
    }
}
