/*
 * On a press, dismisses the owning ReviewDialog and dispatches event 11 without touching the
 * stored review state.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;

final class HideOnPressListener extends a_2 {
	final ReviewDialog owner;

	HideOnPressListener(ReviewDialog owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void a(boolean pressed) {
		if (pressed) {
			owner.dismiss();

			// play the sound
			owner.app.getGameScene().dispatch(11);
		}
	}
}
