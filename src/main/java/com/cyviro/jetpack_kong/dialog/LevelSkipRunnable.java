package com.cyviro.jetpack_kong.dialog;

final class LevelSkipRunnable implements Runnable {

	final LevelSkipClickListener owner;

    LevelSkipRunnable(LevelSkipClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Pages count from 1, so chapter number 3 opens page 2, the world to complete first.
		owner.owner.unlockItem.scrollToPage(owner.owner.unlockState.number - 1);
	}
}
