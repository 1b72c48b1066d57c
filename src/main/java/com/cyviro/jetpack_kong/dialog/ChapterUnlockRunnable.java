/*
 * Buys a chapter after a press on an UnlockDialog, priced by the chapter's getDistanceOffset and
 * paid through MainScene.spendGems. Only a successful spend unlocks the chapter, runs u() and
 * unlockItem.refresh(), then fills in and shows the scene's WorldUnlockedDialog.
 */
package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.gameplay.MainScene;
import com.cyviro.jetpack_kong.model.Chapter;

final class ChapterUnlockRunnable implements Runnable {

	final ChapterUnlockClickListener owner;

    ChapterUnlockRunnable(ChapterUnlockClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		int cost = owner.owner.unlockState.getDistanceOffset();
		MainScene world = (MainScene) owner.owner.x;
		// A null x or a refused spend leaves the chapter locked and shows nothing.
		if (world != null && world.spendGems(cost)) {
			owner.owner.unlockState.unlock();

			owner.owner.u();
			owner.owner.unlockItem.refresh();

			Chapter chapter = owner.owner.unlockState;

			// The scene keeps one WorldUnlockedDialog and reuses it; if txtMessage is not bound
			// yet, a(s) fills it later from unlockedWorld.
			if (world.worldUnlockedPage == null) {
                world.worldUnlockedPage = WorldUnlockedDialog.create();
			}
            WorldUnlockedDialog widget = world.worldUnlockedPage;
			widget.unlockedWorld = chapter;
			if (widget.txtMessage != null) {
				widget.txtMessage.b(GameConstants.resources.getString(R.string.world_unlocked, widget.unlockedWorld.number));
			}
			world.showPage(world.worldUnlockedPage);
		}
	}
}
