package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.gameplay.MainScene;

final class WorldCompleteRunnable implements Runnable {

	final MainScene world;
	final WorldCompleteButtonListener owner;

    WorldCompleteRunnable(WorldCompleteButtonListener owner, MainScene world) {
		this.owner = owner;
		this.world = world;
	}

	@Override
	public final void run() {
		owner.owner.close();
		// gameProgress must be set, and getUnlockLevel() is read only after close().
		world.showChapters(owner.owner.gameProgress.getUnlockLevel());
	}
}
