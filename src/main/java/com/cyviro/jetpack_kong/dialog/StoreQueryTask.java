/*
 * Queries billing inventory for the SKUs in the sku_gems array. On success it collects the
 * matching SkuDetails in array order and hands them to StoreLoadedTask through the dialog's
 * a(Runnable). A null inventory is logged as an error and no list update is made.
 */
package com.cyviro.jetpack_kong.dialog;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;
import com.cyviro.pure2d.game.services.store.billing.Inventory;
import com.cyviro.pure2d.game.services.store.billing.SkuDetails;

final class StoreQueryTask implements Runnable {

	final StoreDialog owner;

	StoreQueryTask(StoreDialog storeDialog) {
		this.owner = storeDialog;
	}

	@Override
	public void run() {
		String[] skus = GameConstants.resources.getStringArray(R.array.sku_gems);
		List list = Arrays.asList(skus);
		Inventory inv = owner.app.getMusicPlayer().queryInventory(list);

		if (inv != null) {
			List items = new ArrayList();
			for (String sku : skus) {
				// SKUs missing from the inventory and the android.test.purchased SKU, in any case,
				// are skipped; the rest keep their array order.
				if (inv.skuMap.containsKey(sku) && !"android.test.purchased".equalsIgnoreCase(sku)) {
					items.add((SkuDetails) inv.skuMap.get(sku));
				}
			}
			owner.a(new StoreLoadedTask(owner, items));

		} else {
			GameConstants.logMessage(Log.ERROR, StoreDialog.TAG, "Error Querying Inventory!");
		}
	}
}
