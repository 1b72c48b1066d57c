/*
 * On press, hands an InviteFriendsRunnable to the dialog and increments the invite-friend
 * achievement by 1. Event 11 is dispatched in every case.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;

final class InviteFriendsListener extends a_2 {

	final FriendsLeaderboardDialog owner;

    InviteFriendsListener(FriendsLeaderboardDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void a(boolean pressed) {
		if (pressed) {
			owner.a(new InviteFriendsRunnable(this));

			// Without game services, only the achievement step is skipped; the invite still goes
			// ahead.
			if (GameConstants.gameServiceAvailable) {
				owner.app.getGamesService().incrementAchievement(GameConstants.resources.getString(R.string.gg_event_invite_friend), 1);
			}

			owner.app.getGameScene().dispatch(11);
		}
	}
}
