/*
 * When run, asks the application's score board to invite friends.
 */
package com.cyviro.jetpack_kong.dialog;

final class InviteFriendsRunnable implements Runnable {

	final InviteFriendsListener owner;

    InviteFriendsRunnable(InviteFriendsListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
        owner.owner.app.getScoreBoard().inviteFriends();
	}
}
