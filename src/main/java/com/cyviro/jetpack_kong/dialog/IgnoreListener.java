package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;

final class IgnoreListener extends a_2 {

		final SaveKongDialog dialog;

		IgnoreListener(SaveKongDialog dialog) {
			super();
			this.dialog = dialog;
		}

		@Override
		public void a(boolean pressed) {
			if (pressed) {
				// Handed to IgnoreTask through a(Runnable) rather than run in this callback.
				dialog.a(new IgnoreTask(this));

				// play the sound
				dialog.app.getGameScene().dispatch(11);
			}
		}
	}
