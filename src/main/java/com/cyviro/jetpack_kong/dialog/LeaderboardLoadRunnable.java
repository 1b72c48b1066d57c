/*
 * Requests the friends' scores into a new list. If the publish_actions permission is missing, it
 * also requests that permission with a PublishPermissionCallback.
 */
package com.cyviro.jetpack_kong.dialog;

import java.util.ArrayList;
import java.util.List;

import com.cyviro.pure2d.game.services.scores.ScoreBoard;

final class LeaderboardLoadRunnable implements Runnable {

	final FriendsLeaderboardDialog owner;
    LeaderboardLoadRunnable(FriendsLeaderboardDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// A fresh list per run keeps each show's results apart from earlier ones.
		List friendsScores = new ArrayList();
		owner.app.getScoreBoard().requestFriendsScores(new FriendsScoresCallback(owner, friendsScores));

		// request for publish permission
		owner.app.getScoreBoard();
		if (!ScoreBoard.hasPermissions(new String[]{"publish_actions"})) {
			owner.app.getScoreBoard().requestPublishPermission(new PublishPermissionCallback(this));
		}
	}
}
