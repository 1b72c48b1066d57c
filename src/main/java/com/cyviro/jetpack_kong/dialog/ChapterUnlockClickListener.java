package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;

final class ChapterUnlockClickListener extends a_2 {

	final UnlockDialog owner;

    ChapterUnlockClickListener(UnlockDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void a(boolean pressed) {
		// Presses while unlockItem.J() is true are dropped entirely, sound included.
		if (pressed && !owner.unlockItem.J()) {
			owner.a(new ChapterUnlockRunnable(this));
			owner.app.getGameScene().dispatch(11);
		}
	}
}
