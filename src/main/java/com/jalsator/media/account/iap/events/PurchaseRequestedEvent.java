/*
 * Carries the product SKU and purchase state for a purchase that has been requested, in public
 * mutable fields.
 */
package com.jalsator.media.account.iap.events;

import com.jalsator.media.account.iap.constants.PurchaseState;

public class PurchaseRequestedEvent {

    public String sku;
    public PurchaseState state;

    public PurchaseRequestedEvent() {
    }

    public PurchaseRequestedEvent(String sku, PurchaseState state) {
        this.sku = sku;
        this.state = state;
    }

}
