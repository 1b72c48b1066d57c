/*
 * On press, hands a WorldUnlockedPlayRunnable to the dialog only if x, cast to MainScene, is set.
 * Event 11 is dispatched either way.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;
import com.cyviro.jetpack_kong.gameplay.MainScene;

final class WorldUnlockedPlayListener extends a_2 {
	final WorldUnlockedDialog owner;

	WorldUnlockedPlayListener(WorldUnlockedDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void a(boolean pressed) {
		if (pressed) {
			MainScene world = (MainScene) owner.x;
			if (world != null) {
				owner.a(new WorldUnlockedPlayRunnable(this));
			}
			owner.app.getGameScene().dispatch(11);
		}
	}
}
