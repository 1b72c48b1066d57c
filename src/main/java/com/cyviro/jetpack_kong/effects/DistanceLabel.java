/*
 * A distance board made of a background sprite and a shadowed text label, which shows a value in
 * meters. setTrackedTarget gives the background its frame and places the label relative to g_3.
 * setValue rewrites the text and the vertical position, so it gives a correct layout only once a
 * frame has been tracked.
 */
package com.cyviro.jetpack_kong.effects;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;

public final class DistanceLabel extends com.funzio.pure2D.c.c {
	private ShadowLabel label;
	private com.funzio.pure2D.h.f background;
	private boolean positive;

	public DistanceLabel(boolean positive) {
		super();

		this.positive = positive;

		background = new com.funzio.pure2D.h.f();
		background.I();
		background.a(com.funzio.pure2D.f.a.b.g);
		a(background);

		label = new ShadowLabel(this);
		label.a(com.funzio.pure2D.k.s.a().e.a("font_ui_2_shadow"));
		label.a(com.funzio.pure2D.f.a.b.b);
		label.i();
		a(label);
	}

	public final void setTrackedTarget(com.funzio.pure2D.b.b sprite) {
		background.a(sprite);

		a(background.k());
		// The label sits at half the width and 40% of the height of g_3.
		label.a(g_3.x * 0.5f, g_3.y * 0.4f);
	}

	public final DistanceLabel setValue(float value) {
		b(value > 0);

		label.b(GameConstants.resources.getString(R.string.distance_meters, value));

		// The height is the ground offset plus the value in pixels, minus the board height. For
		// example, value 0 puts it at unit175 - g_3.y.
		b(GameConstants.unit175 + GameConstants.toPixels(value) - g_3.y);
		return this;
	}

}
