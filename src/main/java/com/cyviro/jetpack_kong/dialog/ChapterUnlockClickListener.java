package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;

final class ChapterUnlockClickListener extends a_2 {

	final UnlockDialog owner;

    ChapterUnlockClickListener(UnlockDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void a(boolean pressed) {
		// Presses while unlockItem is busy are dropped entirely, sound included.
		if (pressed && !owner.unlockItem.isBusy()) {
			owner.a(new ChapterUnlockRunnable(this));
			owner.app.getSoundManager().play(11);
		}
	}
}
