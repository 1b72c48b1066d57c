package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;

final class WorldDialogCloseListener extends a_2 {
	final WorldUnlockDialog owner;

	WorldDialogCloseListener(WorldUnlockDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void a(boolean pressed) {
		// The pressed flag is ignored, so every callback dismisses and plays the sound.
		owner.dismiss();
		owner.app.getSoundManager().play(11);
	}
}
