/*
 * Closes the leaderboard dialog reached through its listener's owner reference.
 */
package com.cyviro.jetpack_kong.dialog;

final class LeaderboardCloseRunnable implements Runnable {

	final LeaderboardCloseListener owner;

    LeaderboardCloseRunnable(LeaderboardCloseListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.owner.close();
	}
}
