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
				// Handed to IgnoreTask through postAction rather than run in this callback.
				dialog.postAction(new IgnoreTask(this));

				// play the sound
				dialog.app.sounds().play(11);
			}
		}
	}
