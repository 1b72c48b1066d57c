/*
 * List over SkuDetails whose rows are StoreItemView instances; an exception while registering that
 * view class is logged and construction continues.
 */
package com.cyviro.jetpack_kong.dialog;

import android.util.Log;

import com.funzio.pure2D.c.l;
import com.cyviro.pure2d.game.services.store.billing.SkuDetails;

public class StoreItemList extends l<SkuDetails> {

	public StoreItemList() {
		super();

		// set view classes
		try {
			a(StoreItemView.class);
		} catch (Exception e) {
			Log.e(ao, null, e);
		}
	}

}
