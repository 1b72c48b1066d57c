/*
 * Once the score publish answers, requests the friends' scores again into a new list. The results
 * feed the same leaderboard dialog through a fresh FriendsScoresCallback, whatever the response
 * holds.
 */
package com.cyviro.jetpack_kong.dialog;

import java.util.ArrayList;
import java.util.List;

import com.facebook.ae;
import com.facebook.an;

final class PermissionGrantedCallback implements ae {
	final PublishPermissionCallback owner;

	PermissionGrantedCallback(PublishPermissionCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void a(an response) {
		List friendsScores = new ArrayList();
        owner.owner.owner.app.getScoreBoard().requestFriendsScores(new FriendsScoresCallback(owner.owner.owner, friendsScores));
	}
}
