/*
 * Deferred save-with-gems action: when spendGems accepts the dialog's price, it closes the dialog
 * and asks the game screen to revive; otherwise nothing changes.
 */
package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.gameplay.MainScene;

final class SaveGemsTask implements Runnable {

	final SaveDialogSaveListener owner;

	SaveGemsTask(SaveDialogSaveListener listener) {
		owner = listener;
	}

	@Override
	public void run() {
		MainScene mScene = (MainScene) owner.owner.x;
		if (mScene != null) {
			if (mScene.spendGems(owner.owner.price)) {
				owner.owner.close();
				owner.owner.gameScreen.tryRevive();
			}
		}
	}
}
