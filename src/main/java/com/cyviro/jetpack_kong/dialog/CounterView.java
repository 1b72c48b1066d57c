/*
 * Shows an integer as text beside an optional item icon, whose sprite comes from the layout's type
 * attribute. setValueAnimated tweens the text from the old value to the new one, or sets it at
 * once when s_2 is false. This view is passed to valueTween as its c. While the tween runs it
 * dispatches event 3, at most once per 40 ms of elapsed realtime.
 */
package com.cyviro.jetpack_kong.dialog;

import android.os.SystemClock;

import com.funzio.pure2D.a.b;
import com.funzio.pure2D.a.c;
import com.funzio.pure2D.a.p;
import com.funzio.pure2D.c.e;
import com.funzio.pure2D.h.f;
import com.funzio.pure2D.j.d;
import com.funzio.pure2D.k.s;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.game.layer.items.ItemType;

import org.xmlpull.v1.XmlPullParser;

public class CounterView extends e implements c {
	/**
	 * Holds the target: it is updated before the tween starts, so it already reads the final
	 * number while the text is still counting.
	 */
	public int value;

    protected f iconHolder = new f();
	protected d valueText;

    private p valueTween;
    private ItemType itemType;

    private long lastTickTime;

    public CounterView() {
		super();

		iconHolder.a(com.funzio.pure2D.f.a.b.g);
		a(iconHolder);

		valueText = new d();
		valueText.a(com.funzio.pure2D.f.a.b.g);
		valueText.a(s.a().e.a("font_ui_2_shadow"));
		valueText.b("0");
		a(valueText);

		valueTween = new p();
		valueTween.a((c) this);
		valueText.a(valueTween);
	}

    public final void setValueAnimated(int value) {
		int prev = this.value;
		this.value = value;

		if (s_2) {
			// Example: going from 10 to 60 gives 50 * 40 = 2000. Any step of 75 or more is capped
			// at 3000.
			valueTween.f(Math.min(Math.abs(value - prev) * 40, 3000));
			valueTween.a(prev, value);
		} else {
			setValue(value);
		}
	}

	public CounterView setValue(int value) {
		this.value = value;
		valueText.b(String.valueOf(value));
		return this;
	}

	@Override
    public final void a(XmlPullParser xml, s loader) {
		super.a(xml, loader);

		String type = xml.getAttributeValue(null, "type");
		if (type != null) {
			// valueOf throws IllegalArgumentException when the attribute names no ItemType
			// constant.
			itemType = ItemType.valueOf(type);

			iconHolder.a(s.a().e.b(String.format("asset://sprites/items/%s.png", itemType.key + "_icon")));
		}
	}

	@Override
    public final void a(b tween) {
	}

    @Override
    public final void a(b tween, float value) {
		// Uses elapsedRealtime, so wall-clock changes cannot stall or flood the ticks.
		long current = SystemClock.elapsedRealtime();

		// throttle the tick sound while the counter animates
		if (current - lastTickTime >= 40) {
			lastTickTime = current;
			JetpackKongApplication.getInstance().getGameScene().dispatch(3);
		}
	}
}
