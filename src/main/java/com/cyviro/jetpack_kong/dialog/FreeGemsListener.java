/*
 * On a press of the store's free-gems button, asks the app to show a video ad and dispatches event
 * 10.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;

final class FreeGemsListener extends a_2 {
	
	final StoreDialog owner;
	
	FreeGemsListener(StoreDialog storeDialog) {
		super();
		owner = storeDialog;
	}

	@Override
	public void a(boolean pressed) {
		if (pressed) {
			owner.app.showVideoAd(true);

			// play the sound
			owner.app.getGameScene().dispatch(10);
		}
	}
}
