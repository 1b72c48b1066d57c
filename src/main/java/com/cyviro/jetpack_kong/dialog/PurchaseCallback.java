/*
 * Receives the billing result of a purchase started by BuyListener. On success it consumes the
 * purchase, adds the row's gems to the main scene, tracks an analytics event and dispatches event
 * 13. On failure it shows the transaction-failed message, logs a warning, and consumes the
 * purchase only when the response code is 7 and a purchase object came back. After either branch,
 * debug dev mode with debugFreeGems adds the gems once more.
 */
package com.cyviro.jetpack_kong.dialog;

import android.util.Log;
import android.widget.Toast;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.gameplay.MainScene;
import com.cyviro.pure2d.game.services.store.billing.BillingResult;
import com.cyviro.pure2d.game.services.store.billing.Purchase;
import com.cyviro.pure2d.game.services.store.billing.PurchaseListener;

final class PurchaseCallback implements PurchaseListener {
	
	final BuyListener buy;
	final String sku;

	PurchaseCallback(BuyListener buyListener, String s) {
		buy = buyListener;
		sku = s;
	}

	@Override
	public void onPurchaseFinished(BillingResult result, Purchase purchase) {
		if (result.isSuccess()) {
			buy.item.app.getMusicPlayer().consume(purchase, new ConsumeLogger(this));

			// A null scene skips only the gem grant; consumption, tracking and the sound still
			// run.
			MainScene mScene = (MainScene) buy.item.x;
			if (mScene != null) {
				mScene.addGems(buy.item.gemAmount);
			}

			buy.item.app.getAnalyticsTracker().trackEvent("Purchase", sku, String.valueOf(buy.item.gemAmount));

			// play the sound
			buy.item.app.getGameScene().dispatch(13);
			
		} else {
			// failed
			buy.item.app.a(buy.item.app.getString(R.string.transation_failed), 1000);
			GameConstants.logMessage(Log.WARN, StoreItemView.TAG, "Error Purchasing: " + sku + ", " + result);
			// 7: item is already owned
			if (result.response == 7 && purchase != null) {
				buy.item.app.getMusicPlayer().consume(purchase, new ConsumeFailLogger(this));
			}
		}
		
		// This check sits outside both branches, so in debug a successful purchase credits the
		// gems twice and a failed one still credits them.
		MainScene mScene = (MainScene) buy.item.x;
		if (GameConstants.debugDevMode && GameConstants.debugFreeGems && mScene != null) {
			mScene.addGems(buy.item.gemAmount);
			buy.item.app.a("DEBUG FREE GEMS!", Toast.LENGTH_LONG);
		}
	}
}
