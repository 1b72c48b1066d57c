package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.j.d;
import com.funzio.pure2D.k.b;
import com.funzio.pure2D.k.s;

import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.gameplay.reward.SparkleEffect;

public class SavedByVideoDialog extends BaseDialog {
	
	private d messageText;
	private SparkleEffect sparkle;

	public SavedByVideoDialog() {
		// Dismissable, unlike SaveKongDialog.
		cancelable = true;
		setDimmed(true);
	}

	public static SavedByVideoDialog create() {
		return (SavedByVideoDialog) s.a().a(R.xml.pui_dialog_saved_by_video);
	}

	@Override
	public void a(s stage) {
		super.a(stage);

		// get views from stage
		
		sparkle = (SparkleEffect) a("sparkle");
		messageText = (d) a("txtMessage");
		b continueButton = (b) a("btnContinue");
		continueButton.a(new ContinueListener(this));
	}

	@Override
	public void onShow(boolean animate) {
		super.onShow(animate);

		// play the sound
		app.getGameScene().dispatch(13);
	}

	@Override
	public void onHide(boolean animate) {
		super.onHide(animate);

		// The revive runs on every hide, however the hide was reached, so bonus must be set before
		// then.
		bonus.tryRevive();
	}
}
