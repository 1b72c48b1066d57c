/*
 * Gesture-driven tutorial overlay. onGesture checks each gesture code against the current step and
 * adds progress up to 100. Then it either starts the check tween, whose end callback advances the
 * step, or advances at once on dodge steps. Steps are parallel arrays indexed by stepIndex;
 * showStep sets the message, voice clip and wheel position. animateIn slides the dialog in and
 * starts step 0, and advancing past the last step closes it.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.a.b;
import com.funzio.pure2D.a.z;
import com.funzio.pure2D.c.n;
import com.funzio.pure2D.h.a_2;
import com.funzio.pure2D.h.f;
import com.funzio.pure2D.j.d;
import com.funzio.pure2D.k.s;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.assets.AssetPaths;

public class TutorialDialog extends BaseDialog {

	/**
	 * Expected gesture code per step; -1 marks a dodge step, where any code except 2 counts one
	 * point per gesture.
	 */
	private static final int[] stepGestures = { 0, 2, 1, 2, 3, 4, 5, -1, -1 };
	/**
	 * Voice clip names for steps 0 to 4 only; steps 5 to 8 play no clip.
	 */
	private static final String[] stepDirections = { "left", "down", "right", "down", "up" };
	/**
	 * Wheel target per step, multiplied by wheel.m() in showStep; steps 0 to 4 share target 0.
	 */
	private static final int[] stepTargets = { 0, 0, 0, 0, 0, 1, 2, 3, 4 };
	/**
	 * Messages are resolved once, when the class loads, with 50 and 5 filled into the two
	 * formatted strings.
	 */
	private static final String[] stepMessages = {
			GameConstants.resources.getString(R.string.left_thumb), // 0
			GameConstants.resources.getString(R.string.release_thumbs), // 1
			GameConstants.resources.getString(R.string.right_thumb), // 2
			GameConstants.resources.getString(R.string.release_thumbs), // 3
			GameConstants.resources.getString(R.string.both_thumbs), // 4
			GameConstants.resources.getString(R.string.coins_give_invincibility,
					50), // 5
			GameConstants.resources.getString(R.string.save_the_people,
					5), // 6
			GameConstants.resources.getString(R.string.avoid_obstacles), // 7
			GameConstants.resources.getString(R.string.you_rock) }; // 8

	private d messageText;
	private n wheel;

	private a_2 clip;
	private f checkCircle;
	private int stepIndex;
	private int progress;
	private com.funzio.pure2D.b.d tutorialSound;
	private z checkTween;

	public TutorialDialog() {
		setDimmed(false);
	}

	public static TutorialDialog create() {
		return (TutorialDialog) s.a().a(R.xml.pui_dialog_tutorial);
	}

	@Override
	public void a(s stage) {
		super.a(stage);

		// get views from stage
		messageText = (d) a("txtMessage");
		wheel = (n) a("wheel");
		wheel.j(false);
		clip = (a_2) a("clip");
		tutorialSound = s.a().e.a(AssetPaths.clipPath("tutorial"), false);

		checkCircle = (f) a("checkCircle");
		checkTween = (z) checkCircle.r();
		checkTween.b();
		checkTween.a((com.funzio.pure2D.a.c) this);
	}

	@Override
	public void onShow(boolean immediate) {
		super.onShow(immediate);
		bonus.startLater(0);
	}

	@Override
	protected void animateIn(boolean immediate) {
		// The slide runs down the horizontal centre to 70% of the height. For example, 720 by
		// 1280 gives x 360 and y from 0 to 896.
		float centerX = x.k().x * .5f;
		float height = x.k().y * .7f;
		moveAnimator.b();
		moveAnimator.a(GameConstants.decelerateInterpolator);
		moveAnimator.b(centerX, 0, centerX, height);

		showStep(0);
	}

	@Override
	protected void animateOut(boolean immediate) {
		if (w != null) {
			moveAnimator.b();
			moveAnimator.a(GameConstants.accelerateInterpolator);
			moveAnimator.b(e_3.x, e_3.y, e_3.x, x.k().y + g_3.y);
		}
	}

	@Override
	public void a(b a) {
		super.a(a);

		// Only the check tween's callback advances the step; other callbacks just reach the base
		// handler.
		if (a == checkTween) {
			advanceStep();
		}
	}

	@Override
	public void onDismiss() {
		super.onDismiss();

		bonus.startLater(0);
	}

	/**
	 * Displays the next step of the tutorial
	 * 
	 * @param index
	 *            Step number
	 * @return The tutorial object
	 */
	private TutorialDialog showStep(int index) {
		stepIndex = index;
		progress = 0;
		// Resetting progress to 0 lets onGesture count again after a completed step set it to -1.
		checkTween.b();

		// play voice instructions
		if (index < stepDirections.length) {
			com.funzio.pure2D.b.c clip_ = tutorialSound.b(stepDirections[index]);
			clip.a(clip_);
			clip.F();
		}

		messageText.b(stepMessages[index]);

		// The wheel moves, and event 2 is dispatched, only when the computed target differs from
		// wheel.aH.y.
		float now = stepTargets[index] * wheel.m();
		if (wheel.aH.y != now) {
			wheel.j(now);
			JetpackKongApplication.getInstance().getGameScene().dispatch(2);
		}

		return this;
	}

	/**
	 * Progresses to the next step
	 * 
	 * @return True on a successful advance, false if the tutorial is over
	 */
	private boolean advanceStep() {
		boolean success = true;

		// With 9 steps, advancing from index 7 shows step 8; from step 8 the tutorial closes and
		// returns false.
		if (stepIndex + 1 < stepGestures.length) {
			// delay after gestures
			bonus.pauseGame();
			bonus.startLater(2000);

			showStep(stepIndex + 1);

		} else {
			// last step! close the tutorial.
			success = false;
			close();
		}

		return success;
	}

	/**
	 * Returns false for a wrong gesture; a gesture after the step completed returns true but
	 * changes nothing.
	 */
	public boolean onGesture(int code, int percent) {
		boolean success = true;

		int target = stepGestures[stepIndex];
		// On a dodge step codes 0 and 3 pass while 2 fails; on any other step only the exact
		// target code passes.
		if (stepIndex >= stepGestures.length || (code != target && !(-1 == target && code != 2))) {
			// wrong gesture dude
			success = false;

		} else if (progress >= 0) {
			// add progress from any gesture to the dodge
			progress += -1 == target ? 1 : percent;
			// Gesture steps add the given percent, so 40 then 60 completes a step; dodge steps add
			// 1 per gesture and need 100 of them.
			if (progress >= 100) {
				// this step is complete
				progress = -1;
				if (target != -1) {
					// except dodge
					messageText.b(GameConstants.resources.getString(R.string.nice));

					// trip the circle tween
					clip.f(clip.T - 1);
					checkTween.d(0);

					app.getGameScene().dispatch(16);

					if (stepIndex == stepGestures.length - 2) {
						app.getGameScene().dispatch(13);
					}
				} else {
					app.getGameScene().dispatch(16);
					advanceStep();
				}
			}
		}

		return success;
	}

	/**
	 * Active while w is non-null, the same test animateOut uses before sliding out.
	 */
	public final boolean isActive() {
		return w != null;
	}
}
