package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;

final class SaveDialogSaveListener extends a_2 {
	final SaveKongDialog owner;

	SaveDialogSaveListener(SaveKongDialog owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void a(boolean pressed) {
		// The gem check runs later in SaveGemsTask through a(Runnable), not in this callback.
		if (pressed) {
			// can we afford it?
			owner.a(new SaveGemsTask(this));

			// play the sound
			owner.app.getGameScene().dispatch(11);
		}
	}
}
