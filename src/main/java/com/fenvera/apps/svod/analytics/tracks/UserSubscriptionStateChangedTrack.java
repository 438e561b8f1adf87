/*
 * Track event pairing a purchase state with a broker. The constructor takes state first and broker
 * second, the reverse of the field declarations, so arguments must follow the constructor's order.
 * Both fields are final and stored as given, null included, and the ID is the fully qualified
 * class name.
 */
package com.fenvera.apps.svod.analytics.tracks;

import com.jalsator.analytics.ITrack;
import com.jalsator.media.account.iap.constants.Broker;
import com.jalsator.media.account.iap.constants.PurchaseState;

public class UserSubscriptionStateChangedTrack implements ITrack {
    //** Constants
    public static final String TYPE = "com.fenvera.apps.svod.analytics.tracks.UserSubscriptionStateChangedTrack";

    //** Variables
    public final Broker broker;
    public final PurchaseState state;

    //** Constructors
    public UserSubscriptionStateChangedTrack(PurchaseState state, Broker broker) {
        this.broker = broker;
        this.state = state;
    }

    //** Accessors
    public String getID() {
        return TYPE;
    }
}
