/*
 * Reports a purchase state change for a SKU, together with the broker involved. The constructor's
 * argument order (sku, state, broker) differs from the field order.
 */
package com.jalsator.media.account.iap.events;

import com.jalsator.media.account.iap.constants.Broker;
import com.jalsator.media.account.iap.constants.PurchaseState;

public class PurchaseStateChangedEvent {

    public Broker broker;
    public String sku;
    public PurchaseState state;

    public PurchaseStateChangedEvent() {
    }

    public PurchaseStateChangedEvent(String sku, PurchaseState state, Broker broker) {
        this.broker = broker;
        this.sku = sku;
        this.state = state;
    }

}
