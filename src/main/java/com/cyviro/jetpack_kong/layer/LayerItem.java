/*
 * Base for items a Layer holds: the a callback stores its first argument as the owning layer, and
 * onRecycle is an empty hook that subclasses override.
 */
package com.cyviro.jetpack_kong.layer;

import com.funzio.pure2D.m.e;
import com.cyviro.jetpack_kong.GameContext;
import com.cyviro.jetpack_kong.JetpackKongApplication;

public abstract class LayerItem implements e {

	public Layer layer;

	public static final JetpackKongApplication app = JetpackKongApplication.getInstance();
	protected static final GameContext game = (GameContext) app.prefs;

	@Override
	public void a(Object... args) {
		layer = (Layer) args[0];
	}

	public void onRecycle() {

	}

}
