/*
 * Gem store dialog. On show it refreshes the gem counter from the GameContext prefs and, when
 * itemList.I() is null, posts a StoreQueryTask to the scene host's handler to fetch SKU details.
 * The close and free-gems buttons are wired in a(s).
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.b;
import com.funzio.pure2D.k.s;

import com.cyviro.jetpack_kong.GameContext;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.gameplay.MainScene;

public class StoreDialog extends BaseDialog {

	static final String TAG = StoreDialog.class.getSimpleName();

	StoreItemList itemList;
	private CounterView gemCounter;

	public StoreDialog() {
		initialize();
	}

	public static StoreDialog create() {
		return (StoreDialog) s.a().a(R.xml.pui_dialog_store);
	}

	@Override
	public void a(s stage) {
		super.a(stage);

		// get views
		gemCounter = (CounterView) a("currencyGem");
		itemList = (StoreItemList) a("list");

		// close button
		b button = (b) a("btnX");
		button.a(new StoreCloseListener(this));

		// get free gems button
		button = (b) a("btnFree");
		// The free-gems button is passed false when debugRemoveVideoAds is set, and true
		// otherwise.
		button.b(!GameConstants.debugRemoveVideoAds);
		button.a(new FreeGemsListener(this));
	}

	/**
	 * Reads the available gems from the prefs each call; animate picks setValueAnimated over
	 * setValue.
	 */
	public void refreshGems(boolean animate) {
		int gems = ((GameContext) app.prefs).getAvailableGems();
		if (animate) {
			gemCounter.setValueAnimated(gems);
		} else {
			gemCounter.setValue(gems);
		}
	}

	@Override
	public void onShow(boolean animate) {
		super.onShow(animate);

		// update views
		refreshGems(false);
		// The query is posted only while itemList.I() is null, so a list that already holds items
		// is not queried again on later shows.
		if (itemList.I() == null) {
			// grab prices from Google Play
			((MainScene) x).host.handler.post(new StoreQueryTask(this));
		}

		// play the sound
		app.getGameScene().dispatch(2);
	}
}
