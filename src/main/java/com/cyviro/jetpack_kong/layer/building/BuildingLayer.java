/*
 * Builds the stack of Building items shown through BuildingView, one per vertical slot of unit500.
 * It also runs a horizontal scroller mover on itself. setLevelInfo loads the theme's texture pack
 * and immediately regenerates, so setScene must be called first because regenerate reads
 * scene.level.
 */
package com.cyviro.jetpack_kong.layer.building;

import android.util.Log;

import com.funzio.pure2D.a.b;
import com.funzio.pure2D.a.h;
import com.funzio.pure2D.a.i;
import com.funzio.pure2D.b.c;
import com.funzio.pure2D.k.s;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.layer.Layer;
import com.cyviro.jetpack_kong.model.Level;
import com.cyviro.jetpack_kong.model.Theme;
import com.cyviro.jetpack_kong.assets.AssetPaths;

import java.util.List;
import java.util.Random;

public final class BuildingLayer extends Layer<Building> {

	private static final String TAG = BuildingLayer.class.getSimpleName();
	private final i scroller;

	public BuildingLayer() {
		super();

		try {
			// If registering the view class throws, the error is logged and construction
			// continues.
			a(BuildingView.class);
		} catch (Exception e) {
			Log.e(TAG, null, e);
		}
		scroller = new i(com.funzio.pure2D.g.a.a_2.f);
		scroller.f(50);
		scroller.h(3);
		scroller.g(2);
		scroller.a((com.funzio.pure2D.a.c) this);
		a((h) scroller);
	}

	@Override
	public final List<Building> createItems(Random random, Level level) {
		int count;
		if (level == null) {
			count = GameConstants.columnCount;
		} else {
			// Level length in pixels plus unit175, divided by the unit500 slot height and rounded
			// up. For example, if that sum is 2.2 × unit500, the count is 3.
			count = (int) Math.ceil((GameConstants.toPixels(level.meters) + GameConstants.unit175) / GameConstants.unit500);
		}

		for (int i = 0; i < count; i++) {
			aJ.add(Building.obtain(this, i, count, random));
		}

		return aJ;
	}

	@Override
	public final Layer setLevelInfo(Theme levelInfo) {
		super.setLevelInfo(levelInfo);
		setTexturePack(s.a().e.c(AssetPaths.themeClipPath(levelInfo.id)));

		// scene is dereferenced here, so a layer without a scene cannot take level info.
		regenerate(scene.level);

		return this;
	}

	@Override
	public final Layer setTexturePack(c texturePack) {
		super.setTexturePack(texturePack);

		a(this.texturePack.b());

		return this;
	}

	public final void updateScroller(boolean fastVersion) {
		scroller.b();

		// The fast version doubles the sway amplitude; the range is symmetric, from -delta to
		// +delta.
		float delta = fastVersion ? GameConstants.scale5 : GameConstants.scale5 * 0.5f;
		scroller.a(-delta, 0, delta, 0);
		// Starts at a random value below scroller.h() rather than at the beginning.
		scroller.d(GameConstants.random.nextInt(scroller.h()));
	}

	@Override
	public final void a(b mover) {
		super.a(mover);

		// Only callbacks from this layer's own scroller trigger a(0f).
		if (mover == scroller) {
			a(0f);
		}
	}

}
