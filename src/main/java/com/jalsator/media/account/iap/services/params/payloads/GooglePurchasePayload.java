/*
 * Packs Google purchase data and its signature into a single Base64 string. That string is what
 * toString returns.
 */
package com.jalsator.media.account.iap.services.params.payloads;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GooglePurchasePayload {

    protected static final Gson k_STRINGIFIER = new GsonBuilder().disableHtmlEscaping().create();

    public String data;
    public String signature;

    public GooglePurchasePayload() {
    }

    public GooglePurchasePayload(String data, String signature) {
        this.data = data;
        this.signature = signature;
    }

    @Override
    public String toString() {
        // NO_WRAP keeps the Base64 output on one line. The bytes come from the default charset.
        return Base64.encodeToString(k_STRINGIFIER.toJson(this).getBytes(), Base64.NO_WRAP);
    }

}
