/*
 * Passes the score list filled by FriendsScoresCallback to the dialog's friendsList through its a
 * method.
 */
package com.cyviro.jetpack_kong.dialog;

final class FriendsScoresUpdateRunnable implements Runnable {

	final FriendsScoresCallback callback;

    FriendsScoresUpdateRunnable(FriendsScoresCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		callback.owner.friendsList.a(callback.friendsScores);
	}
}
