/*
 * On a press, dismisses the quest dialog, whose onDismiss grants the rewards, then dispatches
 * events 4 and 11.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;

final class ClaimOnPressListener extends a_2 {
	final QuestCompletedDialog owner;

	ClaimOnPressListener(QuestCompletedDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void a(boolean pressed) {
		if (pressed) {
			owner.dismiss();
			owner.app.getGameScene().dispatch(4);
			owner.app.getGameScene().dispatch(11);
		}
	}
}
