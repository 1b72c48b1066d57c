/*
 * A scene node that owns one WeatherLayer as its hud child and resets that layer's state whenever
 * the scene itself resets.
 */
package com.cyviro.jetpack_kong.effects;

import com.funzio.pure2D.f_2;

public class GameScene extends SceneNode {

	public WeatherLayer hud;

	public GameScene() {
		super();

		hud = new WeatherLayer();
		a((f_2) hud);
	}

	@Override
	public final void reset() {
		super.reset();

		hud.resetState();
	}

}
