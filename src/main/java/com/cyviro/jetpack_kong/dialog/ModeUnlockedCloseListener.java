/*
 * On press, closes the dialog with dismiss() rather than close(), then dispatches event 11.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;

final class ModeUnlockedCloseListener extends a_2 {
	final ModeUnlockedDialog owner;

	ModeUnlockedCloseListener(ModeUnlockedDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void a(boolean pressed) {
		if (pressed) {
			owner.dismiss();
			owner.app.getGameScene().dispatch(11);
		}
	}
}
