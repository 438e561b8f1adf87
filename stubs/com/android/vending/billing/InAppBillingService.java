/*
 * Stand-in for the Play Store's billing service (a host that isn't here): the binder that Play Billing's BillingClient
 * binds through the intent "com.android.vending.billing.InAppBillingService.BIND" and calls over the
 * IInAppBillingService protocol. Billing and subscriptions are supported; SKU details come from its own small product
 * list; it holds no purchase unless a test's own addPurchase call adds one; acknowledgements are kept; every buy
 * request is answered as not paid (USER_CANCELED). The host (a test or the run command) registers it.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class InAppBillingService extends Binder {

    public static final String k_PACKAGE = "com.android.vending";
    public static final String k_BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";

    protected static final String k_DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    protected static final int k_OK = 0;
    protected static final int k_USER_CANCELED = 1;

    // the protocol's transactions that the client calls
    protected static final int k_IS_BILLING_SUPPORTED = 1;
    protected static final int k_GET_BUY_INTENT_EXTRA_PARAMS = 8;
    protected static final int k_GET_PURCHASES_EXTRA_PARAMS = 11;
    protected static final int k_GET_SKU_DETAILS_EXTRA_PARAMS = 901;
    protected static final int k_ACKNOWLEDGE_PURCHASE_EXTRA_PARAMS = 902;

    protected final Map<String, JSONObject> m_products = new LinkedHashMap<>();
    protected final Map<String, String> m_purchases = new LinkedHashMap<>();
    protected final Set<String> m_acknowledged = new HashSet<>();

    public InAppBillingService() {
        addProduct("svod_monthly", "$4.99", 4990000, "P1M");
        addProduct("svod_annual", "$49.99", 49990000, "P1Y");
    }

    /** Makes the store hold a paid, unacknowledged purchase of a subscription (a test's own call only). */
    public synchronized void addPurchase(String sku) {
        m_purchases.put(UUID.randomUUID().toString(), sku);
    }

    @Override
    protected synchronized boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        Bundle answer = new Bundle();

        data.enforceInterface(k_DESCRIPTOR);
        data.readInt(); // API version
        data.readString(); // the calling package
        answer.putInt("RESPONSE_CODE", k_OK);

        switch (code) {
            case k_IS_BILLING_SUPPORTED:
                reply.writeNoException();
                reply.writeInt(k_OK);
                return true;
            case k_GET_SKU_DETAILS_EXTRA_PARAMS:
                answer.putStringArrayList("DETAILS_LIST", skuDetails(data.readString(), bundle(data).getStringArrayList("ITEM_ID_LIST")));
                break;
            case k_GET_PURCHASES_EXTRA_PARAMS:
                putPurchases(data.readString(), answer);
                break;
            case k_GET_BUY_INTENT_EXTRA_PARAMS:
                answer.putInt("RESPONSE_CODE", k_USER_CANCELED);
                break;
            case k_ACKNOWLEDGE_PURCHASE_EXTRA_PARAMS:
                m_acknowledged.add(data.readString());
                break;
            default:
                return false;
        }

        reply.writeNoException();
        reply.writeInt(1);
        answer.writeToParcel(reply, 0);
        return true;
    }

    protected ArrayList<String> skuDetails(String type, List<String> skus) {
        ArrayList<String> details = new ArrayList<>();

        for (JSONObject product : m_products.values())
            if (product.optString("type").equals(type) && skus.contains(product.optString("productId")))
                details.add(product.toString());
        return details;
    }

    protected void putPurchases(String type, Bundle answer) {
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> purchases = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();

        for (Map.Entry<String, String> purchase : m_purchases.entrySet()) {
            if (!type.equals(m_products.get(purchase.getValue()).optString("type"))) continue;
            skus.add(purchase.getValue());
            purchases.add(json("productId", purchase.getValue(), "purchaseToken", purchase.getKey(), "purchaseState", 0,
                    "acknowledged", m_acknowledged.contains(purchase.getKey())).toString());
            signatures.add(""); // the store's signing key isn't here
        }
        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchases);
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
    }

    protected void addProduct(String sku, String price, long priceMicros, String period) {
        m_products.put(sku, json("productId", sku, "type", "subs", "title", sku, "price", price,
                "price_amount_micros", priceMicros, "price_currency_code", "USD", "subscriptionPeriod", period));
    }

    protected static JSONObject json(Object... keysAndValues) {
        JSONObject result = new JSONObject();

        try {
            for (int i = 0; i < keysAndValues.length; i += 2) result.put((String) keysAndValues[i], keysAndValues[i + 1]);
        } catch (JSONException err) {
            throw new IllegalArgumentException(err);
        }
        return result;
    }

    /** A Bundle argument, which the protocol writes after a non-null flag. */
    protected static Bundle bundle(Parcel data) {
        return data.readInt() != 0 ? data.readBundle(InAppBillingService.class.getClassLoader()) : new Bundle();
    }
}
