package com.cyviro.jetpack_kong.layer;

import com.funzio.pure2D.b.c;
import com.funzio.pure2D.f.a.b;
import com.funzio.pure2D.l.j;
import com.cyviro.jetpack_kong.GameContext;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.gameplay.GameScreen;
import com.cyviro.jetpack_kong.model.Level;
import com.cyviro.jetpack_kong.model.Theme;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Layer holds LayerItems and lays out their positions.<br>
 * Item textures come from the pack set with {@link #setTexturePack(com.funzio.pure2D.b.c)}.
 */
public abstract class Layer<T extends LayerItem> extends j<T> {

	private static final String TAG = Layer.class.getSimpleName();
	public static final JetpackKongApplication app = JetpackKongApplication.getInstance();
	protected static final GameContext game = (GameContext) app.prefs;

	public c texturePack;
	protected Theme levelInfo;
	public Random random = new Random();
	public GameScreen scene;

	public Layer() {
		super();
		N();
		d(GameConstants.scaledWidth, GameConstants.scaledHeight);
		a(b.g);

		// This replaces aJ with an empty list; regenerate and createItems fill it.
		aJ = new ArrayList<T>();
	}

	/** Regenerates the items for the given level. */
	public void regenerate(Level level) {
		// reset the sprite for items
		for (int id = 0; id < U; id++) {
			// Each of the first U views is cleared with index -1 and no item before the new items
			// are bound.
			com.funzio.pure2D.c.a.b item = (com.funzio.pure2D.c.a.b) R.get(id);
			item.a(-1, null);
		}

		for (T obstacle : aJ) {
			if (obstacle != null) {
				// Null entries are skipped.
				obstacle.onRecycle();
			}
		}
		// The list is cleared after recycling, so no item is recycled twice.
		aJ.clear();

		d(!app.currentMode.isArcade());

		// Seeding before createItems makes the same level produce the same layout each time.
		seedRandom(level);

		// generate
		a(createItems(random, level));
	}

	public void seedRandom(Level level) {
		// With no level, the seed falls back to the current mode's seed.
		random.setSeed(level != null ? level.getSeed() : app.currentMode.getSeed());
	}

	public abstract List<T> createItems(Random random, Level level);

	public Layer setScene(GameScreen scene) {
		this.scene = scene;
		return this;
	}

	public final Theme getLevelInfo() {
		return levelInfo;
	}

	public Layer setLevelInfo(Theme levelInfo) {
		this.levelInfo = levelInfo;
		return this;
	}

	public Layer setTexturePack(c texturePack) {
		this.texturePack = texturePack;
		return this;
	}

}
