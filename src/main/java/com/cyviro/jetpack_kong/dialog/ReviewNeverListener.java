package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;
import com.cyviro.jetpack_kong.GameContext;

final class ReviewNeverListener extends a_2 {
	final ReviewDialog owner;

	ReviewNeverListener(ReviewDialog owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void a(boolean pressed) {
		if (pressed) {
			owner.dismiss();

			// This runs after dismiss(), so the dialog is already closed when the review state is
			// set to -1.
			((GameContext) owner.app.prefs).setReview(-1);

			owner.app.getGameScene().dispatch(11);
		}
	}
}
