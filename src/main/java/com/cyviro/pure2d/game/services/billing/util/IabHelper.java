/*
 * Wraps the in-app billing service binder for buying, consuming and listing in-app items. Nothing
 * here sets service or setupDone to true, so both must be filled in through serviceConnection
 * before any call works; until then each call reports failure. A purchase takes two steps:
 * launchPurchaseFlow stores the listener and request code and opens the buy screen, then
 * handleActivityResult matches the result, checks its signature against the RSA license key and
 * calls the listener once. dispose unbinds and clears that state.
 */
package com.cyviro.pure2d.game.services.billing.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.cyviro.pure2d.game.services.store.billing.BillingResult;
import com.cyviro.pure2d.game.services.store.billing.ConsumeListener;
import com.cyviro.pure2d.game.services.store.billing.Inventory;
import com.cyviro.pure2d.game.services.store.billing.Purchase;
import com.cyviro.pure2d.game.services.store.billing.PurchaseListener;
import com.cyviro.pure2d.game.services.store.billing.SkuDetails;

import org.json.JSONException;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Talks to the in-app billing v3 service. Every purchase is checked against the license key before
 * it is handed out.
 * 
 */
public final class IabHelper {
    protected static final String TAG = IabHelper.class.getSimpleName();

    public final Context context;
    /**
     * This flag gates every call: while it is false, purchases and queries return false or null
     * and consume reports code 3.
     */
    public boolean setupDone = false;
    public ServiceConnection serviceConnection;
    IInAppBillingService service;
    /**
     * Once this is true, checkNotDisposed throws. dispose never sets it back to false.
     */
    boolean disposed = false;
    private final String licenseKey;
    /**
     * Only one purchase can be pending at a time, so a new launch replaces the listener and only
     * the latest flow's result is delivered.
     */
    private PurchaseListener purchaseListener;
    private int purchaseRequestCode;

    /**
     * @param licenseKey the app's base64 RSA public key
     */
    public IabHelper(Context context, String licenseKey) {
        this.context = context;
        this.licenseKey = licenseKey;
    }

    public final void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of.");
        }
    }

    private static int getResponseCode(Bundle bundle) {
        // A missing bundle or code counts as 0, which is success. The value is read through
        // Number, so any numeric type works.
        final Object code = bundle == null ? null : bundle.get("RESPONSE_CODE");
        return code == null ? 0 : ((Number) code).intValue();
    }

    private boolean verify(String data, String signature) {
        try {
            // The key is rebuilt from the base64 X.509 license key on each check. Any decoding,
            // key or signature error is logged and counts as a failed check, so no exception
            // reaches the caller.
            final PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(licenseKey, Base64.DEFAULT)));
            final Signature check = Signature.getInstance("SHA1withRSA");
            check.initVerify(key);
            check.update(data.getBytes());
            return check.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            Log.e(TAG, "Signature check failed", e);
            return false;
        }
    }

    /**
     * @return the owned, verified purchase of the sku, or null
     */
    private Purchase findOwned(String sku) throws RemoteException, JSONException {
        // These are owned in-app items at API version 3 with a null continuation token. No later
        // token is followed, so only the items in this first answer are searched.
        final Bundle owned = service.getPurchases(3, context.getPackageName(), "inapp", null);
        if (getResponseCode(owned) == 0) {
            final List<String> skus = owned.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            final List<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            final List<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            // The three lists are parallel, so index i of each describes the same purchase. An
            // owned sku whose signature fails is skipped.
            for (int i = 0; i < skus.size(); i++) {
                if (skus.get(i).equals(sku) && verify(data.get(i), signatures.get(i))) {
                    return new Purchase(data.get(i));
                }
            }
        }
        return null;
    }

    /**
     * Starts the store's buy screen; its result comes back through handleActivityResult. When the
     * store refuses at once, the listener gets its answer now (with the owned purchase for 7).
     * 
     * @return false when billing is not set up or the buy screen could not be started
     */
    public final boolean launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseListener listener) {
        if (!setupDone) {
            return false;
        }
        try {
            final Bundle buy = service.getBuyIntent(3, context.getPackageName(), sku, "inapp", "");
            final int response = getResponseCode(buy);
            if (response != 0) {
                // When the item is already owned (7), the listener gets the existing verified
                // purchase, or null, together with the error. The buy screen is not shown, but
                // true is still returned.
                listener.onPurchaseFinished(new BillingResult(response, "Unable to buy item."), response == 7 ? findOwned(sku) : null);
                return true;
            }
            final PendingIntent buyIntent = buy.getParcelable("BUY_INTENT");
            // The listener and request code are stored before the screen starts so that
            // handleActivityResult can match its result by request code.
            purchaseListener = listener;
            purchaseRequestCode = requestCode;
            activity.startIntentSenderForResult(buyIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
            return true;
        } catch (RemoteException | IntentSender.SendIntentException | JSONException e) {
            Log.e(TAG, "Purchase of " + sku + " failed", e);
            purchaseListener = null;
            return false;
        }
    }

    /**
     * @return true when the result was the pending purchase's; its listener then has the outcome
     */
    public final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code, or those arriving when no purchase is pending, are
        // left for the caller to handle.
        if (requestCode != purchaseRequestCode || purchaseListener == null) {
            return false;
        }
        final PurchaseListener listener = purchaseListener;
        // The listener is cleared before the callback, so each purchase is reported once, even if
        // the listener starts a new purchase.
        purchaseListener = null;

        // For example, if the player backs out of the buy screen, resultCode is RESULT_CANCELED
        // and the listener gets code 1 with no purchase.
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onPurchaseFinished(new BillingResult(1, "User canceled."), null);
        } else if (data == null) {
            listener.onPurchaseFinished(new BillingResult(6, "Null data in purchase result."), null);
        } else {
            final int response = getResponseCode(data.getExtras());
            final String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            final String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            // Only RESULT_OK, a response of 0 and data signed by the license key give the listener
            // a Purchase. Every other path hands it null.
            if (resultCode != Activity.RESULT_OK || response != 0) {
                listener.onPurchaseFinished(new BillingResult(response, "Problem purchasing item."), null);
            } else if (purchaseData == null || signature == null || !verify(purchaseData, signature)) {
                listener.onPurchaseFinished(new BillingResult(6, "Signature verification failed."), null);
            } else {
                try {
                    listener.onPurchaseFinished(new BillingResult(0, "Success."), new Purchase(purchaseData));
                } catch (JSONException e) {
                    listener.onPurchaseFinished(new BillingResult(6, "Bad purchase data."), null);
                }
            }
        }
        return true;
    }

    /**
     * Blocks until the service answers.
     * 
     * @return null when billing is not set up or the query failed
     */
    public final Inventory queryInventory(List<String> skus) {
        if (!setupDone) {
            return null;
        }
        try {
            final Bundle query = new Bundle();
            // The list is copied because putStringArrayList accepts only an ArrayList.
            query.putStringArrayList("ITEM_ID_LIST", new ArrayList<String>(skus));
            final Bundle details = service.getSkuDetails(3, context.getPackageName(), "inapp", query);
            if (getResponseCode(details) != 0) {
                return null;
            }
            final Inventory inventory = new Inventory();
            // Entries are keyed by sku, so a duplicate sku keeps the details that came last.
            for (String json : details.getStringArrayList("DETAILS_LIST")) {
                final SkuDetails sku = new SkuDetails(json);
                inventory.skuMap.put(sku.sku, sku);
            }
            return inventory;
        } catch (RemoteException | JSONException e) {
            Log.e(TAG, "Inventory query failed", e);
            return null;
        }
    }

    public final void consume(Purchase purchase, ConsumeListener listener) {
        int response;
        // The listener is always called, synchronously: 3 when billing is not set up, 6 when the
        // remote call throws, and otherwise the service's own code.
        if (!setupDone) {
            response = 3;
        } else {
            try {
                response = service.consumePurchase(3, context.getPackageName(), purchase.token);
            } catch (RemoteException e) {
                response = 6;
            }
        }
        listener.onConsumeFinished(new BillingResult(response, response == 0 ? "Consumed " + purchase.sku : "Error consuming " + purchase.sku));
    }

    /**
     * Unbinds from the service; afterwards the helper answers as if billing were unavailable.
     */
    public final void dispose() {
        // The service is unbound only if one is bound and the helper is not yet disposed, so a
        // second dispose does not unbind twice.
        if (!disposed && service != null) {
            context.unbindService(serviceConnection);
        }
        // The state is cleared even when nothing was bound, so later calls see billing as
        // unavailable.
        disposed = true;
        setupDone = false;
        service = null;
        purchaseListener = null;
    }
}
