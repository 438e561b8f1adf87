/*
 * Stand-in for Amazon's App Tester (a host that isn't here): the service that the Amazon Appstore SDK in sandbox mode
 * sends each request to by startService, with the request as JSON in an extra, and whose answer comes back as a
 * broadcast to the app's com.amazon.device.iap.ResponseReceiver. It answers user data with its own user id and
 * marketplace; item data for the SKUs asked for from its own product list (the subscription terms, with prices), the
 * others as unavailable; purchase updates with no receipt unless a test's own addReceipt call adds one; every purchase
 * as not paid (FAILED). Fulfilments are noted. The host (a test or the run command) hands it each request.
 */
package com.amazon.sdktestclient.command;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CommandBroker extends Service {

    public static final String k_PACKAGE = "com.amazon.sdktestclient";
    public static final String k_NOTIFY_PERMISSION = "com.amazon.inapp.purchasing.Permission.NOTIFY";

    protected static final String k_ACTION = "com.amazon.testclient.iap.";
    protected static final String k_NOTIFY = "com.amazon.inapp.purchasing.NOTIFY";
    protected static final String k_USER_ID = "apptester-user";
    protected static final String k_MARKETPLACE = "US";

    protected final Map<String, JSONObject> m_products = new LinkedHashMap<>();
    protected final List<JSONObject> m_receipts = new ArrayList<>();
    protected final Set<String> m_fulfilled = new HashSet<>();

    public CommandBroker() {
        addProduct("svod.monthly.term", "4.99");
        addProduct("svod.annual.term", "49.99");
    }

    /** Makes App Tester hold an active subscription receipt for a SKU (a test's own call only). */
    public synchronized void addReceipt(String sku) {
        m_receipts.add(new JSONObject(Map.of("receiptId", UUID.randomUUID().toString(), "sku", sku, "itemType", "SUBSCRIPTION",
                "purchaseDate", new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).format(new Date()))));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public synchronized int onStartCommand(Intent request, int flags, int startId) {
        // a command's request and answer extras are named after it, the user id's after "user"
        String command = request.getAction().substring(k_ACTION.length());
        String name = command.equals("appUserId") ? "user" : command;
        JSONObject output;

        try {
            JSONObject input = new JSONObject(request.getStringExtra(name + "Input"));

            switch (command) {
                case "appUserId":
                    output = new JSONObject(Map.of("status", "SUCCESSFUL", "userId", k_USER_ID, "marketplace", k_MARKETPLACE));
                    break;
                case "itemData":
                    output = itemData(input.getJSONArray("skus"));
                    break;
                case "purchaseUpdates":
                    output = new JSONObject(Map.of("status", "SUCCESSFUL", "userId", k_USER_ID, "marketplace", k_MARKETPLACE,
                            "receipts", new JSONArray(m_receipts), "isMore", false));
                    break;
                case "purchase":
                    output = new JSONObject(Map.of("purchaseStatus", "FAILED", "userId", k_USER_ID, "marketplace", k_MARKETPLACE));
                    break;
                default: // purchaseFulfilled: noted, with no answer
                    m_fulfilled.add(input.getString("receiptId"));
                    return START_NOT_STICKY;
            }
            output.put("requestId", input.getString("requestId"));
            // the answer carries the request's extras too: the SDK reads its own input back from it
            sendBroadcast(new Intent(k_NOTIFY).setPackage(input.getString("packageName")).putExtras(request)
                    .putExtra("responseType", request.getAction()).putExtra(name + "Output", output.toString()));
        } catch (JSONException err) {
            throw new IllegalArgumentException(err);
        }
        return START_NOT_STICKY;
    }

    protected JSONObject itemData(JSONArray skus) throws JSONException {
        JSONObject items = new JSONObject();
        JSONArray unavailable = new JSONArray();

        for (int i = 0; i < skus.length(); i++) {
            String sku = skus.getString(i);

            if (m_products.containsKey(sku)) items.put(sku, m_products.get(sku));
            else unavailable.put(sku);
        }
        return new JSONObject(Map.of("status", "SUCCESSFUL", "items", items, "unavailableSkus", unavailable));
    }

    protected void addProduct(String sku, String price) {
        m_products.put(sku, new JSONObject(Map.of("itemType", "SUBSCRIPTION", "title", sku,
                "priceJson", new JSONObject(Map.of("currency", "USD", "value", price)))));
    }
}
