/*
 * Non-cancelable dialog offering three choices, pay gems, watch a video, or ignore, each wired in
 * a(s) to a listener that defers its work through a(Runnable). Callers set price and the gem
 * counter and must call setBonus with the GameScreen that the save task and onDismiss use.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.j.d;
import com.funzio.pure2D.k.b;
import com.funzio.pure2D.k.s;
import com.vungle.publisher.VunglePub;

import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.gameplay.GameScreen;

public class SaveKongDialog extends BaseDialog {

	public GameScreen gameScreen;
	public CounterView gemCounter;
	/**
	 * Gem cost, spent by SaveGemsTask and compared with 5 in onShow.
	 */
	public int price;
	public d messageText;

	private b saveButton;
	private b videoButton;
	private b ignoreButton;

	public SaveKongDialog() {
		cancelable = false;
		setDimmed(true);
	}

	public static SaveKongDialog create() {
		return (SaveKongDialog) s.a().a(R.xml.pui_dialog_save_kong);
	}

	@Override
	public void a(s stage) {
		super.a(stage);

		// get views from stage
		messageText = (d) a("txtMessage");
		gemCounter = (CounterView) a("currencyGem");
		saveButton = (b) a("btnSave");
		saveButton.a(new SaveDialogSaveListener(this));
		videoButton = (b) a("btnVideo");
		videoButton.a(new VideoSaveListener(this));
		ignoreButton = (b) a("btnIgnore");
		ignoreButton.a(new IgnoreListener(this));
	}

	@Override
	public void onShow(boolean animate) {
		super.onShow(animate);

		// show video button if available
		if (VunglePub.getInstance().isAdPlayable() && price < 5) {
			videoButton.h(true);
		} else {
			videoButton.h(false);
		}

		app.getGameScene().dispatch(6);
	}

	@Override
	public void onDismiss() {
		super.onDismiss();

		// Every dismissal asks the game screen to try ending, so setBonus must have been called
		// before the dialog is dismissed.
		gameScreen.tryEndGame();
	}

	/**
	 * Stores the game screen instead of a bonus value and returns this so calls can be chained.
	 */
	@Override
	public BaseDialog setBonus(GameScreen game) {
		this.gameScreen = game;
		return this;
	}
}
