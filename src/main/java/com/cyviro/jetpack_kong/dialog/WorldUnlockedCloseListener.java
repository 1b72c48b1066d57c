/*
 * On press, closes the dialog with dismiss() and dispatches event 11; releases do nothing.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;

final class WorldUnlockedCloseListener extends a_2 {
	final WorldUnlockedDialog owner;

	WorldUnlockedCloseListener(WorldUnlockedDialog owner) {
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
