/*
 * Answers the publish-permission request. On a response it publishes the player's available gems
 * as the score. On a() it passes the publish_permission_is_required string and 1000 to the
 * application's a method. b() does nothing.
 */
package com.cyviro.jetpack_kong.dialog;

import com.facebook.m;
import com.cyviro.jetpack_kong.GameContext;
import com.cyviro.jetpack_kong.R;
import com.cyviro.pure2d.game.services.scores.ScoreBoard;

final class PublishPermissionCallback implements m {

	final LeaderboardLoadRunnable owner;

    PublishPermissionCallback(LeaderboardLoadRunnable owner) {
		this.owner = owner;
	}

	/**
	 * Publishes the gem balance, and once that returns the friends' scores are fetched again.
	 */
	@Override
	public final void a(Object response) {
		owner.owner.app.getScoreBoard();
		ScoreBoard.publishScore(((GameContext) owner.owner.app.prefs).getAvailableGems(), new PermissionGrantedCallback(this));
	}

	@Override
	public final void a() {
		owner.owner.app.a(owner.owner.app.getString(R.string.publish_permission_is_required), 1000);
	}

	@Override
	public final void b() {
	}
}
