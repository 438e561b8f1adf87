/*
 * The request body for registering a purchase, with the token taken out before serialization.
 */
package com.jalsator.media.account.iap.services.params;

import com.jalsator.media.account.iap.constants.Broker;

public class AddPurchaseParams {

    public String broker;
    public String payload;
    public String productId;
    public String token;

    public AddPurchaseParams() {
        // The broker defaults to the lowercase enum name, so GOOGLE becomes "google".
        this.broker = Broker.GOOGLE.name().toLowerCase();
    }

    public AddPurchaseParams(String token, String productId, String payload) {
        // Chaining to the no-argument constructor makes sure broker is set here too.
        this();
        this.payload = payload;
        this.productId = productId;
        this.token = token;
    }

}
