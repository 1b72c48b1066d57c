package com.cyviro.jetpack_kong.dialog;

final class LevelSkipRunnable implements Runnable {

	final LevelSkipClickListener owner;

    LevelSkipRunnable(LevelSkipClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Pages count from zero, so chapter number 3 opens page 2.
		owner.owner.unlockItem.showPage(owner.owner.unlockState.number - 1);
	}
}
