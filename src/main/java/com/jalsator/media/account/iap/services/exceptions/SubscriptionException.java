/*
 * A checked exception that pairs a failure category with the resource ID of a user-facing message.
 * The static helper lets any Throwable be tested for a specific code.
 */
package com.jalsator.media.account.iap.services.exceptions;

public class SubscriptionException extends Exception {

    public enum Code {
        CREDENTIALS_INVALID,
        PRODUCT_NOT_FOUND,
        PURCHASE_ALREADY_PURCHASED,
        PURCHASE_ALREADY_REGISTERED,
        PURCHASE_CANCELLED,
        PURCHASE_FAILED,
        PURCHASE_EXPIRED,
        PURCHASE_NOT_FOUND,
        PURCHASE_MANAGER_INIT_FAILED,
        PURCHASE_REGISTRATION_FAILED,
        PURCHASE_STATE_REQUEST_FAILED,
        PURCHASE_UNSUPPORTED
    }

    public final Code code;
    public final int messageResourceID;

    public SubscriptionException(Code code, int messageResourceID) {
        this.code = code;
        this.messageResourceID = messageResourceID;
    }

    public static boolean isErrorCode(Code code, Throwable e) {
        // Returns false for null, for other exception types and for a different code, so callers
        // can pass any error without casting it first.
        return e instanceof SubscriptionException && ((SubscriptionException)e).code == code;
    }

}
