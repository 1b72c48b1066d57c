/*
 * Buys gameProgress at its getScoreBonus price. Only when spendGems succeeds is it purchased, the
 * dialog closed, pauseMenu refreshed if set and the mode shown.
 */
package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.gameplay.MainScene;

final class WorldUnlockRunnable implements Runnable {

	final WorldUnlockButtonListener owner;

    WorldUnlockRunnable(WorldUnlockButtonListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		int cost = owner.owner.gameProgress.getScoreBonus();
		MainScene world = (MainScene) owner.owner.x;
		// A null x or a refused spend leaves the profile unbought and the dialog open.
		if (world != null && world.spendGems(cost)) {
			owner.owner.gameProgress.purchase();
			owner.owner.close();
			if (owner.owner.pauseMenu != null) {
				owner.owner.pauseMenu.refreshIcon();
			}
			world.showMode(owner.owner.gameProgress);
		}
	}
}
