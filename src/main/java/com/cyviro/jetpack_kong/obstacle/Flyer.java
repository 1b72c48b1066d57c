/*
 * Background flying sprites drawn inside a WeatherParticles parent. launch(type) sets the ab
 * mover's duration, angular value and ranges for type 1 (bullet), 2 (spiral), 3 (rocket) or 4
 * (railroad), then reset picks a start point just off one edge. Each mover update converts the
 * sprite's centre to screen coordinates through the MainScene and calls reset when it leaves the
 * screen. The mover's end callback also resets, so a flyer keeps looping until A() returns it to
 * the pool.
 */
package com.cyviro.jetpack_kong.obstacle;

import android.graphics.PointF;

import com.funzio.pure2D.a.ab;
import com.funzio.pure2D.a.b;
import com.funzio.pure2D.a.c;
import com.funzio.pure2D.l.h;
import com.funzio.pure2D.m.a_2;
import com.funzio.pure2D.m.e;
import com.funzio.pure2D.m_2;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.gameplay.MainScene;
import com.cyviro.jetpack_kong.effects.WeatherParticles;

public final class Flyer extends h implements c, e {

	private final ab mover;
	private static final a_2<Flyer> pool = new a_2<>(50); // max count
	private int type;
	private float direction;
	private PointF position = new PointF();

	protected Flyer() {
		super();
		i();
		d(false);
		w();

		mover = new ab(null);
		mover.a((c) this);
		mover.a(true);
		a((com.funzio.pure2D.a.h) (mover));
	}

	public final void launch(int type) {
		this.type = type;

		e(0f);

		// nextFloat is in [0, 1), so duration spans 2000 to 4999.
		int duration = (int) (GameConstants.random.nextFloat() * 3000) + 2000; // from 2 - 5s
		mover.f(duration);

		if (type == 2) { // spiral

			// The divisor is 5 to 9. For example, duration 3000 with divisor 6 gives 500.
			int angularVel = duration / ((int) (GameConstants.random.nextFloat() * 5) + 5);
			mover.e(angularVel);

			mover.a(-50 * GameConstants.scale, 50 * GameConstants.scale, 0, 0);

			// The second argument is -135 ±15, giving -150 to -120.
			mover.a(GameConstants.scaledHeight * 1.5f + GameConstants.random.nextFloat() * GameConstants.halfScaledHeight, (int) (-135 + (GameConstants.random.nextFloat() * 30 - 15)));

		} else if (type == 4) { // railroad
			// The divisor here is 10 to 14.
			int angularVel = duration / ((int) (GameConstants.random.nextFloat() * 5) + 10);
			mover.e(angularVel);

			mover.a(0, 0, 0, 30 * GameConstants.scale);

			// The second argument spans -45 to -15.
			mover.a(GameConstants.scaledHeight + GameConstants.random.nextFloat() * GameConstants.halfScaledHeight, (int) (-45 + GameConstants.random.nextFloat() * 30));
		} else if (type == 3) { // rocket
			// a bit longer duration
			mover.f((int) (duration * 1.25f));
			int angularVel = duration / ((int) (GameConstants.random.nextFloat() * 5) + 10);
			mover.e(angularVel);			

			mover.a(0, 10 * GameConstants.scale, 0, 10 * GameConstants.scale);

			// The second argument spans -90 to -30.
			mover.a(GameConstants.scaledHeight + GameConstants.random.nextFloat() * GameConstants.halfScaledHeight, (int) (-90 + GameConstants.random.nextFloat() * 60));

		} else if (type == 1) { // bullet
			int angularVel = duration / 10;
			mover.e(angularVel);

			float distance = 100 * GameConstants.scale;
			mover.a(-distance, distance, 0, 0);

			// The first argument spans scaledHeight to 2 × scaledHeight, and the angle is 90 ±15.
			mover.a(GameConstants.scaledHeight + GameConstants.random.nextFloat() * GameConstants.scaledHeight, (int) (90 + (GameConstants.random.nextFloat() * 30 - 15)));
		}

		reset();
	}

	private void reset() {

		// The parent must be a WeatherParticles. Without a parent, reset does nothing and
		// placement waits for a later reset.
		WeatherParticles p = (WeatherParticles) s_2;
		if (p == null) {
			return;
		}

		m_2 scene = t;
		if (scene != null && scene.c() < 45) {
			b(false);
		} else {
			b(true);
		}

		mover.b();

		// Every start position is shifted by minus the parent's f() value.
		float offsetY = -p.f();

		if (type == 2) {
			boolean b = GameConstants.random.nextBoolean();
			// The sign flips the per-frame rotation applied in the update callback.
			direction = b ? 1 : -1;
			if (b) {
				// The true branch starts below the bottom edge at a random x; the false branch
				// starts past the right edge at a random height.
				a(GameConstants.random.nextFloat() * GameConstants.scaledWidth, GameConstants.scaledHeight + offsetY + i.y);

			} else { // on the right
				a(GameConstants.scaledWidth + i.x, GameConstants.random.nextFloat() * GameConstants.scaledHeight + offsetY);
			}

			mover.d(0);

		} else if (type == 4 || type == 3) {
			boolean b = GameConstants.random.nextBoolean();
			direction = b ? 1 : -1;
			if (b) {
				a(GameConstants.random.nextFloat() * GameConstants.scaledWidth, GameConstants.scaledHeight + offsetY + i.y);

			} else { // on left
				a(0 - i.x, GameConstants.random.nextFloat() * GameConstants.scaledHeight + offsetY);
			}

			mover.d(0);
		} else if (type == 1) {

			// random x position
			a(GameConstants.random.nextFloat() * GameConstants.scaledWidth, offsetY - i.y);
			// Bullets start at a random value below mover.h(); the other types use 0.
			mover.d((int) (mover.h() * GameConstants.random.nextFloat()));

		}
	}

	@Override
	public final void a(Object... args) {
		// The pool callback only calls mover.b().
		mover.b();
	}

	@Override
	public final void a(b pMover, float pDelta) {
		// The scene must be a MainScene. When the flyer is not attached, updates are ignored.
		MainScene scene = (MainScene) t;
		if (scene == null) {
			return;
		}
		// Writes the sprite centre's screen coordinates into the reused position field on every
		// update.
		scene.a(F.centerX(), F.centerY(), position);

		if (type == 2) {
			if (position.x < 0 || position.y > GameConstants.screenSize.y) {
				reset();
			} else {
				// For example, pDelta 0.5 with direction -1 gives e(-180).
				e(360 * pDelta * direction);
			}

		} else if (type == 4 || type == 3) {
			// Rockets do not rotate. Railroad flyers rotate 1.5 times as fast as spirals.
			if (position.x > GameConstants.screenSize.x || position.y > GameConstants.screenSize.y) {
				reset();
			} else if (type != 3) {
				e(360 * pDelta * direction * 1.5f);
			}

		} else if (type == 1) {
			// Bullets reset when they leave the left, right or top edge.
			if (position.x < 0 || position.x > GameConstants.screenSize.x || position.y < 0) {
				reset();
			}
		}
	}

	@Override
	public final void a(b pMover) {
		reset();
	}

	@Override
	public final void A() {
		super.A();
		// After super.A(), the flyer goes back to the pool for obtain to reuse.
		pool.a(this);
	}

	public static Flyer obtain() {
		// pool.a() returns null when the pool is empty, and a new Flyer is created.
		Flyer flyer = pool.a();
		if (flyer == null) {
			flyer = new Flyer();
		} else {
			flyer.mover.b();
		}

		return flyer;
	}

	public static boolean hasPooled() {
		return pool.a.size() > 0;
	}

	public static int prewarm() {
		// Fills the pool with 50 new flyers, matching the pool's capacity, and returns that count.
		int count = 50;
		for (int i = 0; i < count; i++) {
			pool.a(new Flyer());
		}

		return count;
	}

}
