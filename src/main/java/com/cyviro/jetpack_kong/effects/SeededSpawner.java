/*
 * A base page holding a Random that can be reseeded, so the same seed repeats the same sequence,
 * plus the current Theme and an active flag. stopSpawning and setActive(false) both clear the
 * flag, and subclasses can override either.
 */
package com.cyviro.jetpack_kong.effects;

import java.util.Random;

import com.cyviro.jetpack_kong.gameplay.BasePage;
import com.cyviro.jetpack_kong.model.Theme;

public class SeededSpawner extends BasePage {
	protected Random random;
	protected Theme level;
	protected boolean active;
	protected boolean inputLocked;

	public SeededSpawner() {
		super();

		random = new Random();
	}

	public final void setSeed(long seed) {
		random.setSeed(seed);
	}

	protected void stopSpawning() {
		active = false;
	}

	protected SeededSpawner setActive(boolean value) {
		active = value;

		return this;
	}

	public SeededSpawner setLevel(Theme level) {
		this.level = level;

		return this;
	}

}
