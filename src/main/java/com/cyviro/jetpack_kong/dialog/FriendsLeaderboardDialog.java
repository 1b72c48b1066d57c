package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.b;
import com.funzio.pure2D.k.s;
import com.cyviro.jetpack_kong.R;

public class FriendsLeaderboardDialog extends BaseDialog {

    FriendsListView friendsList;

    public FriendsLeaderboardDialog() {
		super();

		setModal();
	}

    public static FriendsLeaderboardDialog create() {
		return (FriendsLeaderboardDialog) s.a().a(R.xml.pui_dialog_fb_leaderboard);
	}

	@Override
	public final void a(s scene) {
		super.a(scene);

		// This must be bound before scores arrive, because the update runnable reads friendsList.
		friendsList = (FriendsListView) a("list");

		b inviteFriendsButton = (b) a("btnInvite");
		inviteFriendsButton.a(new InviteFriendsListener(this));

		b inviteFriendsCloseButton = (b) a("btnX");
		inviteFriendsCloseButton.a(new LeaderboardCloseListener(this));
	}

	@Override
	public final void onShow(boolean immediate) {
		super.onShow(immediate);
		// Loading is posted to the app handler, so it runs after onShow returns, and every show
		// sends a fresh request.
		app.getHandler().post(new LeaderboardLoadRunnable(this));
		app.getSoundManager().play(2);
	}

}
