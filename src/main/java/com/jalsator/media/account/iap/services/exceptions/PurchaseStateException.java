/*
 * Signals that an operation met a particular PurchaseState, which handlers can read from the final
 * field.
 */
package com.jalsator.media.account.iap.services.exceptions;

import com.jalsator.media.account.iap.constants.PurchaseState;

public class PurchaseStateException extends Exception {

    public final PurchaseState state;

    public PurchaseStateException(PurchaseState state) {
        this.state = state;
    }

}
