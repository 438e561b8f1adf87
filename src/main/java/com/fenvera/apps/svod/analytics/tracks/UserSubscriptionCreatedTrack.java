/*
 * Track event naming a product. PurchaseManager sends it with the subscription ID before
 * registering. Unlike most tracks here, the field is public and not final.
 */
package com.fenvera.apps.svod.analytics.tracks;

import com.jalsator.analytics.ITrack;

public class UserSubscriptionCreatedTrack implements ITrack {
    //** Constants
    public static final String TYPE = "com.fenvera.apps.svod.analytics.tracks.UserSubscriptionCreatedTrack";

    //** Variables
    public String product;

    //** Constructors
    public UserSubscriptionCreatedTrack(String product) {
        this.product = product;
    }

    //** Accessors
    public String getID() {
        return TYPE;
    }
}
