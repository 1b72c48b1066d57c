/*
 * A modal dialog from the pui_dialog_fb_leaderboard layout, with a friends list and invite and
 * close buttons wired in a(s). Each show posts a LeaderboardLoadRunnable to the activity handler
 * of x, which must be a MainScene, and dispatches event 2.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.b;
import com.funzio.pure2D.k.s;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.gameplay.MainScene;

public class FriendsLeaderboardDialog extends BaseDialog {

    FriendsListView friendsList;

    public FriendsLeaderboardDialog() {
		super();

		modal = true;
	}

    public static FriendsLeaderboardDialog create() {
		// The cast throws ClassCastException if the layout builds another type.
		return (FriendsLeaderboardDialog) s.a().a(R.xml.pui_dialog_fb_leaderboard);
	}

	@Override
	public final void a(s scene) {
		super.a(scene);

		friendsList = (FriendsListView) a("list");

		b inviteFriendsButton = (b) a("btnInvite");
		inviteFriendsButton.a(new InviteFriendsListener(this));

		b inviteFriendsCloseButton = (b) a("btnX");
		inviteFriendsCloseButton.a(new LeaderboardCloseListener(this));
	}

	@Override
	public final void onShow(boolean immediate) {
		super.onShow(immediate);
		// Loading is posted to the activity handler, so it runs after onShow returns, and every show
		// sends a fresh request.
		((MainScene) x).host.handler.post(new LeaderboardLoadRunnable(this));
		app.getGameScene().dispatch(2);
	}

}
