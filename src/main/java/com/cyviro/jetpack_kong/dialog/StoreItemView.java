/*
 * One store row. It binds a SkuDetails entry's description and price, derives its gem amount from
 * the SKU, and owns the buy button. BuyListener and PurchaseCallback read app, gemAmount and x
 * from this view. The layout loads on the first a(m_2) call, detected by a null buyButton.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.c.a.a_2;
import com.funzio.pure2D.j.d;
import com.funzio.pure2D.k.b;
import com.funzio.pure2D.k.s;
import com.funzio.pure2D.m_2;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.R;
import com.cyviro.pure2d.game.services.store.billing.SkuDetails;

public class StoreItemView extends a_2 {

	static final String TAG = StoreItemView.class.getSimpleName();
	JetpackKongApplication app = JetpackKongApplication.getInstance();
	private b buyButton;
	private d priceText;
	private d descText;
	private CounterView gemCounter;
	/**
	 * Boxed; null until a successful bind, then the amount parsed from the last bound SKU.
	 */
	Integer gemAmount;

	public StoreItemView() {
		// The second argument scales with the UI scale; for example, 120 * 0.75 gives 90.
		d(1.0f, 120f * GameConstants.scale);
	}
	
	@Override
	public void a(m_2 scene) {
		super.a(scene);

		// buyButton is set only once the layout's views are found, so later calls skip reloading.
		if (buyButton == null) {
			s.a().a(com.cyviro.jetpack_kong.R.xml.pui_store_item, this);
		}
	}

	@Override
	public void a(s stage) {
		super.a(stage);

		// get views from stage
		descText = (d) a("desc");
		gemCounter = (CounterView) a("currencyGem");
		priceText = (d) a("price");
		buyButton = (b) a("btnBuy");
		buyButton.a(new BuyListener(this));
	}

	private boolean bind(int position, SkuDetails entry) {
		boolean success = super.a(position, entry);

		if (success && entry != null) {
			descText.b(entry.description);
			priceText.b(entry.price);
			
			// check if we have gems after the last underscore
			try {
				// The amount is the text after the last underscore: "gems_500" gives 500,
				// "gems_pack" gives 0, and a SKU with no underscore is parsed whole.
				String[] words = entry.sku.split("_");
				String s = words[words.length - 1];
				gemAmount = Integer.valueOf(s);
			} catch (NumberFormatException e) {
				gemAmount = 0;
			}
			gemCounter.setValue(gemAmount);
			gemCounter.b(gemAmount > 0);

		} else {
			// A failed base bind or a null entry returns false and leaves the row's texts and
			// gemAmount unchanged.
			success = false;
		}

		return success;
	}

	@Override
	public boolean a(int position, Object item) {
		return bind(position, (SkuDetails) item);
	}
}
