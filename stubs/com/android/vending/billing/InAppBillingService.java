// Stand-in for the Play Store's in-app billing v3 service, for tests to bind. It answers unpaid: it owns
// nothing and its buy intent starts no payment. Only a test's own pay(...) call records an owned purchase,
// with the signature the test gives (the stand-in holds no signing key). Products come from addSku(...).
// Response codes: 0 ok, 3 billing unavailable, 4 item unavailable, 7 already owned, 8 not owned.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class InAppBillingService extends Service {
    private static final Map<String, String> skuDetails = new LinkedHashMap<>();
    // sku -> {purchase data JSON, signature, purchase token}
    private static final Map<String, String[]> owned = new LinkedHashMap<>();

    public static void addSku(String sku, String price, String title, String description) throws JSONException {
        skuDetails.put(sku, new JSONObject().put("productId", sku).put("type", "inapp").put("price", price)
                .put("title", title).put("description", description).toString());
    }

    public static String pay(String packageName, String sku, String signature) throws JSONException {
        long now = System.currentTimeMillis();
        String token = "token." + sku + "." + now;
        String data = new JSONObject().put("orderId", "stand-in." + now).put("packageName", packageName)
                .put("productId", sku).put("purchaseTime", now).put("purchaseState", 0)
                .put("purchaseToken", token).toString();
        owned.put(sku, new String[] { data, signature, token });
        return data;
    }

    private final IInAppBillingService.Stub binder = new IInAppBillingService.Stub() {
        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            // Answers 3 for any type but "inapp", so subscriptions always read as unsupported
            // here, where the Play service can support them.
            return apiVersion >= 3 && "inapp".equals(type) ? 0 : 3;
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            ArrayList<String> details = new ArrayList<>();
            for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
                if (skuDetails.containsKey(sku)) {
                    details.add(skuDetails.get(sku));
                }
            }
            Bundle result = response(0);
            result.putStringArrayList("DETAILS_LIST", details);
            return result;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            if (owned.containsKey(sku)) {
                return response(7);
            }
            if (!skuDetails.containsKey(sku)) {
                return response(4);
            }
            Intent buy = new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku);
            Bundle result = response(0);
            result.putParcelable("BUY_INTENT", PendingIntent.getActivity(InAppBillingService.this, 0, buy, PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            ArrayList<String> skus = new ArrayList<>();
            ArrayList<String> data = new ArrayList<>();
            ArrayList<String> signatures = new ArrayList<>();
            for (Map.Entry<String, String[]> entry : owned.entrySet()) {
                skus.add(entry.getKey());
                data.add(entry.getValue()[0]);
                signatures.add(entry.getValue()[1]);
            }
            Bundle result = response(0);
            result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
            result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
            result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
            return result;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            for (Map.Entry<String, String[]> entry : owned.entrySet()) {
                if (entry.getValue()[2].equals(purchaseToken)) {
                    owned.remove(entry.getKey());
                    return 0;
                }
            }
            return 8;
        }
    };

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
