/*
 * Consume listener attached after a successful purchase; it logs the purchased SKU and the billing
 * result at info level, whatever that result is, and takes no other action.
 */
package com.cyviro.jetpack_kong.dialog;

import android.util.Log;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.pure2d.game.services.store.billing.BillingResult;
import com.cyviro.pure2d.game.services.store.billing.ConsumeListener;

final class ConsumeLogger implements ConsumeListener {
	
	final PurchaseCallback purchase;

	ConsumeLogger(PurchaseCallback purchaseCallback) {
		purchase = purchaseCallback;
	}

	@Override
	public void onConsumeFinished(BillingResult result) {
		GameConstants.logMessage(Log.INFO, StoreItemView.TAG, "Consumed: " + purchase.sku + ", " + result);
	}

}
