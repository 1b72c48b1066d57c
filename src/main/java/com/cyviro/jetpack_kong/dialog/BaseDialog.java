/*
 * Common base for the game's dialogs. It caches the application singleton and gives the inherited
 * moveAnimator the shared accelerate-decelerate interpolator. It builds vertical slide paths from
 * x.k() and g_3, keeping the horizontal coordinate fixed while moving. Every hide dispatches event
 * 7 to the game scene. setBonus stores an optional GameScreen and returns this for chaining.
 */
package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.gameplay.GameScreen;
import com.cyviro.pure2d.game.ui.dialog.GameDialog;

public class BaseDialog extends GameDialog {

	protected final JetpackKongApplication app;
	protected GameScreen bonus;

    public BaseDialog() {
		super();
		app = JetpackKongApplication.getInstance();

		moveAnimator.a(GameConstants.accelerateDecelerateInterpolator);
	}

	public BaseDialog setBonus(GameScreen bonusScreen) {
		this.bonus = bonusScreen;
		return this;
	}

	@Override
	public void onShow(boolean immediate) {
		super.onShow(immediate);
	}

	@Override
	public void onHide(boolean immediate) {
		super.onHide(immediate);

		// Runs after the superclass handling on every hide, whether or not immediate.
		app.getGameScene().dispatch(7);
	}

	@Override
	protected void animateIn(boolean immediate) {
		// With no x there is nothing to measure against, so no slide is started.
		if (x != null) {
			float x1 = x.k().x * 0.5f;
			float y1 = x.k().y * 0.5f;
			moveAnimator.b();
			if (immediate) {
				// Both paths end at half of x.k(): an immediate entry starts at x.k().y plus half
				// g_3.y, any other at minus half g_3.y.
				moveAnimator.b(x1, x.k().y + g_3.y * 0.5f, x1, y1);
			} else {
				moveAnimator.b(x1, -g_3.y * 0.5f, x1, y1);
			}
		}
	}

	@Override
	protected void animateOut(boolean immediate) {
		if (x != null) {
			moveAnimator.b();
			if (immediate) {
				// Starts from the current position e_3 and heads to minus half g_3.y when
				// immediate, otherwise to x.k().y plus half g_3.y, the reverse of animateIn's
				// choices.
				moveAnimator.b(e_3.x, e_3.y, e_3.x, -g_3.y * 0.5f);
			} else {
				moveAnimator.b(e_3.x, e_3.y, e_3.x, x.k().y + g_3.y * 0.5f);
			}
		}
	}

}
