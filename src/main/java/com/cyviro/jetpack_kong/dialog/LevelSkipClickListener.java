/*
 * On a press while unlockItem.J() is false, hands a LevelSkipRunnable to the dialog if x is set.
 * Event 11 is dispatched either way.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;
import com.cyviro.jetpack_kong.gameplay.MainScene;

final class LevelSkipClickListener extends a_2 {

	final UnlockDialog owner;

    LevelSkipClickListener(UnlockDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void a(boolean pressed) {
		if (pressed && !owner.unlockItem.J()) {
			if ((MainScene) owner.x != null) {
				owner.a(new LevelSkipRunnable(this));
			}
			owner.app.getGameScene().dispatch(11);
		}
	}
}
