/*
 * Closes the confirm dialog and then dispatches event 11, with no further action.
 */
package com.cyviro.jetpack_kong.dialog;

final class ConfirmNoRunnable implements Runnable {

	final ConfirmNoListener owner;

    ConfirmNoRunnable(ConfirmNoListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.owner.close();
		owner.owner.app.getGameScene().dispatch(11);
	}
}
