/*
 * Adapts the billing helper to the MusicPlayer interface that the game calls for purchases: each
 * method forwards to the single IabHelper built for this activity with its license key, so every
 * call shares its set-up state and any pending purchase.
 */
package com.cyviro.pure2d.game.services.billing.store;

import android.app.Activity;
import android.content.Intent;

import com.cyviro.pure2d.game.services.billing.util.IabHelper;
import com.cyviro.pure2d.game.services.music.MusicPlayer;
import com.cyviro.pure2d.game.services.store.billing.ConsumeListener;
import com.cyviro.pure2d.game.services.store.billing.Inventory;
import com.cyviro.pure2d.game.services.store.billing.Purchase;
import com.cyviro.pure2d.game.services.store.billing.PurchaseListener;

import java.util.List;

/**
 * 
 * In-app purchases for the activity, through the billing helper
 * 
 */
public final class BillingManager implements MusicPlayer {
    /**
     * The activity result code of the store's buy screen.
     */
    static final int PURCHASE_REQUEST = 10001;

    final Activity activity;
    public final IabHelper helper;

    public BillingManager(Activity activity, String licenseKey) {
        this.activity = activity;
        this.helper = new IabHelper(activity, licenseKey);
    }

    @Override
    public final boolean purchase(String sku, PurchaseListener listener) {
        // Every purchase uses PURCHASE_REQUEST as its request code, so the activity's results must
        // reach handleActivityResult for the helper to match them to the stored listener.
        return helper.launchPurchaseFlow(activity, sku, PURCHASE_REQUEST, listener);
    }

    @Override
    public final void consume(Purchase purchase, ConsumeListener listener) {
        helper.consume(purchase, listener);
    }

    @Override
    public final Inventory queryInventory(List<String> skus) {
        return helper.queryInventory(skus);
    }

    @Override
    public final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return helper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void release() {
        // After this the helper is unbound and marked disposed, and purchases, queries and
        // consumes answer as if billing were not set up.
        helper.dispose();
    }
}
