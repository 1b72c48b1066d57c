package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.gameplay.MainScene;

final class ConfirmYesRunnable implements Runnable {

	final ConfirmYesListener owner;

    ConfirmYesRunnable(ConfirmYesListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.owner.close();
		// The activity finishes only when x is a MainScene; the dialog closes either way.
		if (owner.owner.x instanceof MainScene) {
			((MainScene) owner.owner.x).host.finish();
		}
		owner.owner.app.getGameScene().dispatch(11);
	}
}
