/*
 * Closes the dialog, makes the unlocked mode the current one and starts play on the captured
 * scene.
 */
package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.gameplay.MainScene;
import com.cyviro.jetpack_kong.model.Level;

final class ModeUnlockedPlayRunnable implements Runnable {
	final MainScene mode;
	final ModeUnlockedPlayListener owner;

	ModeUnlockedPlayRunnable(ModeUnlockedPlayListener owner, MainScene mode) {
		this.owner = owner;
		this.mode = mode;
	}

	@Override
	public final void run() {
		owner.owner.close();

		// unlockedMode must be non-null here; showPlay then receives a null Level rather than a
		// chosen one.
		owner.owner.app.setCurrentMode(owner.owner.unlockedMode.getModeId());

		mode.showPlay((Level) null);
	}
}
