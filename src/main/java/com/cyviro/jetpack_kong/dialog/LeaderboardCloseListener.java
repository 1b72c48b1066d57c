/*
 * On press, hands a LeaderboardCloseRunnable to the dialog's a method, then dispatches event 11;
 * releases do nothing.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;

final class LeaderboardCloseListener extends a_2 {

	final FriendsLeaderboardDialog owner;

    LeaderboardCloseListener(FriendsLeaderboardDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void a(boolean pressed) {
		if (pressed) {
			owner.a(new LeaderboardCloseRunnable(this));
			owner.app.getGameScene().dispatch(11);
		}
	}
}
