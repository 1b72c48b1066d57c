/*
 * On press, hands a WorldUnlockRunnable to the dialog and dispatches event 11; the purchase itself
 * happens in the runnable.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;

final class WorldUnlockButtonListener extends a_2 {

	final WorldUnlockDialog owner;

    WorldUnlockButtonListener(WorldUnlockDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void a(boolean pressed) {
		if (pressed) {
			owner.a(new WorldUnlockRunnable(this));
			owner.app.getGameScene().dispatch(11);
		}
	}
}
