/*
 * Builds one tween from the shared accelerate-decelerate interpolator, configures it with g(2),
 * f(5000) and b(120, -120), passes this view to it as a c and attaches it with a.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.a.aa;
import com.funzio.pure2D.a.b;
import com.funzio.pure2D.a.c;
import com.funzio.pure2D.a.h;
import com.funzio.pure2D.a.o;
import com.funzio.pure2D.h.f;
import com.cyviro.jetpack_kong.GameConstants;

public class AnimatedCounterView extends f implements aa {
	private o counterTween;

	public AnimatedCounterView() {
		super();

		counterTween = new o(GameConstants.accelerateDecelerateInterpolator);
		counterTween.g(2);
		counterTween.f(5000);
		counterTween.b(120.0f, -120.0f);
		counterTween.a((c) this);
		a((h) counterTween);
	}

	/**
	 * The three callbacks are empty, so none of the tween's events has any effect.
	 */
	@Override
	public final void a(b animator) {
	}

	@Override
	public final void a(b animator, float value) {
	}

	@Override
	public final void a(int value) {
	}
}
