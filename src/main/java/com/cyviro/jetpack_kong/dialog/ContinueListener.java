/*
 * On a press, dismisses the owning SavedByVideoDialog and dispatches event 11; a release does
 * nothing.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;

final class ContinueListener extends a_2 {

		final SavedByVideoDialog dialog;

		ContinueListener(SavedByVideoDialog savedByVideoDialog) {
			super();
			dialog = savedByVideoDialog;
		}

		@Override
		public void a(boolean pressed) {
			if (pressed) {
				dialog.dismiss();

				// play the sound
				dialog.app.getGameScene().dispatch(11);
			}
		}
	}
