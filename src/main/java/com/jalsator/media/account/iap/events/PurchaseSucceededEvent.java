/*
 * Holds only the SKU of a purchase that has completed successfully.
 */
package com.jalsator.media.account.iap.events;

public class PurchaseSucceededEvent {

    public String sku;

    public PurchaseSucceededEvent() {
    }

    public PurchaseSucceededEvent(String sku) {
        this.sku = sku;
    }

}
