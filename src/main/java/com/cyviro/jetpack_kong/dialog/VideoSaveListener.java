/*
 * On a press, defers the video-save choice to a VideoSaveTask through the dialog's a(Runnable),
 * then dispatches event 11.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;

final class VideoSaveListener extends a_2 {

		final SaveKongDialog owner;

		VideoSaveListener(SaveKongDialog dialog) {
			super();
			owner = dialog;
		}

		@Override
		public void a(boolean pressed) {
			if (pressed) {
				owner.a(new VideoSaveTask(this));

				// play the sound
				owner.app.getGameScene().dispatch(11);
			}
		}
	}
