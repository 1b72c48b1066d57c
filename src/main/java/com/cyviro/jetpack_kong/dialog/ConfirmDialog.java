/*
 * A yes/no dialog without dimming. When its layout is bound in a(s), btnYes and btnNo get their
 * listeners. Its slide replaces the base one: it moves between -g_3.y and a rest y of 75 scaled by
 * GameConstants.scale.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.b;
import com.funzio.pure2D.k.s;
import com.cyviro.jetpack_kong.GameConstants;

public class ConfirmDialog extends BaseDialog {

	public ConfirmDialog() {
		super();

		setDimmed(false);
		moveAnimator.f(166);
	}

	@Override
	public final void a(s scene) {
		super.a(scene);

		b confirmYes = (b) a("btnYes");
		confirmYes.a(new ConfirmYesListener(this));
		b confirmNo = (b) a("btnNo");
		confirmNo.a(new ConfirmNoListener(this));
	}

	/**
	 * The immediate flag is ignored here and in animateOut; the dialog always slides between
	 * -g_3.y and the rest position.
	 */
	@Override
	protected final void animateIn(boolean immediate) {
		if (x != null) {
			float x1 = x.k().x * 0.5f;
			int captionHeight = 75;
			// Example: with a scale of 1.5 the rest y is 112.5; Math.max keeps it at 0 or above.
			float w = Math.max(0, captionHeight * GameConstants.scale);
			moveAnimator.b(x1, -g_3.y, x1, w);
		}
	}

	@Override
	protected final void animateOut(boolean immediate) {
		if (x != null) {
			float x1 = x.k().x * 0.5f;
			int captionHeight = 75;
			float w = Math.max(0, captionHeight * GameConstants.scale);
			moveAnimator.b(x1, w, x1, -g_3.y);
		}
	}
}
