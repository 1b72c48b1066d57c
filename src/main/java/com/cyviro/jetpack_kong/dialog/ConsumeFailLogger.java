/*
 * Consume listener attached only when a purchase fails with response code 7; it logs the owning
 * PurchaseCallback's SKU and the billing result at info level and does nothing else.
 */
package com.cyviro.jetpack_kong.dialog;

import android.util.Log;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.pure2d.game.services.store.billing.BillingResult;
import com.cyviro.pure2d.game.services.store.billing.ConsumeListener;

final class ConsumeFailLogger implements ConsumeListener {
	final PurchaseCallback purchase;

	ConsumeFailLogger(PurchaseCallback purchaseCallback) {
		purchase = purchaseCallback;
	}

	@Override
	public void onConsumeFinished(BillingResult result) {
		GameConstants.logMessage(Log.INFO, StoreItemView.TAG, "Attempted to Consume: " + purchase.sku + ", " + result);
	}

}
