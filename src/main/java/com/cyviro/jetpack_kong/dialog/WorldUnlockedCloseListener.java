package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;

final class WorldUnlockedCloseListener extends a_2 {
	final WorldUnlockedDialog owner;

	WorldUnlockedCloseListener(WorldUnlockedDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void a(boolean pressed) {
		// Runs for both pressed values because there is no pressed check.
		owner.dismiss();
		owner.app.getSoundManager().play(11);
	}
}
