/*
 * Store-row buy button handler: on a press it starts a purchase of the row's SKU with a
 * PurchaseCallback, shows the transaction-failed message if purchase returns false, and always
 * dispatches event 11.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;
import com.cyviro.jetpack_kong.R;
import com.cyviro.pure2d.game.services.store.billing.SkuDetails;

final class BuyListener extends a_2 {
	final StoreItemView item;

	BuyListener(StoreItemView itemView) {
		super();
		item = itemView;
	}

	@Override
	public void a(boolean pressed) {
		if (pressed) {
			String sku = ((SkuDetails) item.ai).sku;
			if (!item.app.getMusicPlayer().purchase(sku, new PurchaseCallback(this, sku))) {
				item.app.a(item.app.getString(R.string.transation_failed), 1000);
			}

			// play the sound
			item.app.getGameScene().dispatch(11);

		}
	}
}
