/*
 * The request body for deleting a purchase, holding the product and the token.
 */
package com.jalsator.media.account.iap.services.params;

import com.jalsator.media.account.iap.constants.Broker;

public class DeletePurchaseParams {

    public String broker;
    public String productId;
    public String token;

    public DeletePurchaseParams() {
        // The broker defaults to the lowercase name of Broker.STRIPE, so STRIPE becomes "stripe".
        this.broker = Broker.STRIPE.name().toLowerCase();
    }

    public DeletePurchaseParams(String token, String productId) {
        this();
        this.productId = productId;
        this.token = token;
    }

}
