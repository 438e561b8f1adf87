/*
 * Packs an Amazon receipt ID and user ID into a compact Base64 string. That string is what
 * toString returns.
 */
package com.jalsator.media.account.iap.services.params.payloads;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AmazonPurchasePayload {

    protected static final Gson k_STRINGIFIER = new GsonBuilder().disableHtmlEscaping().create();

    public String receiptId;
    public String userId;

    public AmazonPurchasePayload() {
    }

    public AmazonPurchasePayload(String receiptId, String userId) {
        this.receiptId = receiptId;
        this.userId = userId;
    }

    @Override
    public String toString() {
        // The JSON text is encoded to bytes with the default charset and then to Base64 with
        // NO_WRAP, so the result has no line breaks.
        return Base64.encodeToString(k_STRINGIFIER.toJson(this).getBytes(), Base64.NO_WRAP);
    }

}
