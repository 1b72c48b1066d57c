/*
 * On press, captures x as a MainScene. If it is set, a ModeUnlockedPlayRunnable carrying it goes
 * to the dialog. Event 11 is dispatched either way.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;
import com.cyviro.jetpack_kong.gameplay.MainScene;

final class ModeUnlockedPlayListener extends a_2 {
	final ModeUnlockedDialog owner;

	ModeUnlockedPlayListener(ModeUnlockedDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void a(boolean pressed) {
		if (pressed) {
			MainScene world = (MainScene) owner.x;
			if (world != null) {
				owner.a(new ModeUnlockedPlayRunnable(this, world));
			}
			owner.app.getGameScene().dispatch(11);
		}
	}
}
