/*
 * A CounterView that also drives a PowerMeterWidget. It positions the bar next to itself, adds it
 * to the same container and maps each value onto a meter cycle of 50.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.c.a_2;

public class ProgressItemView extends CounterView {
	public PowerMeterWidget progressBar;

	public ProgressItemView() {
		super();

		progressBar = new PowerMeterWidget();
	}

	@Override
	public final void a(float x, float y) {
		super.a(x, y);

		// The bar is placed half of g_3.y right of and above the given point.
		float halfHeight = g_3.y * 0.5f;
		progressBar.a(x + halfHeight, halfHeight + y);
	}

	@Override
	public final CounterView setValue(int value) {
		super.setValue(value);

		PowerMeterWidget progress = progressBar;
		progress.powerValue = value;

		// Example: 120 gives 20, a fill of 0.4 of powerMax - 2. 100 gives 0, raised to 50 for a
		// full meter. 0 stays empty and hidden.
		int currentBit = value % 50;
		if (value > 0 && currentBit == 0) {
			currentBit = 50;
		}
		float percent = currentBit / 50.0f;
		int gauge = (int) Math.floor(percent * (progress.powerMax - 2));
		progress.meter.b(gauge);
		progress.meter.b(gauge > 0);
		return this;
	}

	@Override
	public final void a(a_2 container) {
		super.a(container);
		container.a(progressBar, container.c(this));
	}

	@Override
	public final void A() {
		super.A();
		progressBar.u();
	}
}
