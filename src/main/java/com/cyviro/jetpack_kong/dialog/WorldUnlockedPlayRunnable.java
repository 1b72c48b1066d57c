/*
 * Only closes the dialog; pressing play starts nothing else from here.
 */
package com.cyviro.jetpack_kong.dialog;

final class WorldUnlockedPlayRunnable implements Runnable {
	final WorldUnlockedPlayListener owner;

	WorldUnlockedPlayRunnable(WorldUnlockedPlayListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.owner.close();
	}
}
