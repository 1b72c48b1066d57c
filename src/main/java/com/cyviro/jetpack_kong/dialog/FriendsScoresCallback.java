/*
 * Receives the friends' scores response and appends each entry of its data array to the list it
 * was given. It then hands a FriendsScoresUpdateRunnable to the dialog's a method.
 */
package com.cyviro.jetpack_kong.dialog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.facebook.ae;
import com.facebook.an;

final class FriendsScoresCallback implements ae {

	final FriendsLeaderboardDialog owner;
	final List friendsScores;

    FriendsScoresCallback(FriendsLeaderboardDialog owner, List friendsScores) {
		this.owner = owner;
		this.friendsScores = friendsScores;
	}

	@Override
	public final void a(an response) {
		// A response whose a field is null is ignored, leaving the list unchanged and the view
		// untouched.
		if (response.a != null) {
			JSONArray data = response.a.optJSONArray("data");
			int jsonSize = data.length();
			for (int i = 0; i < jsonSize; i++) {
				JSONObject scoreItem = data.optJSONObject(i);
				friendsScores.add(scoreItem);
			}

			owner.a(new FriendsScoresUpdateRunnable(this));
		}
	}
}
