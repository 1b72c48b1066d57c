/*
 * On press, hands a WorldCompleteRunnable carrying x as a MainScene to the dialog if x is set.
 * Event 11 is dispatched in either case.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;
import com.cyviro.jetpack_kong.gameplay.MainScene;

final class WorldCompleteButtonListener extends a_2 {

	final WorldUnlockDialog owner;

    WorldCompleteButtonListener(WorldUnlockDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void a(boolean pressed) {
		if (pressed) {
			MainScene world = (MainScene) owner.x;
			if (world != null) {
				owner.a(new WorldCompleteRunnable(this, world));
			}
			owner.app.getGameScene().dispatch(11);
		}
	}
}
