/*
 * Dialog whose unlock button gets a ChapterUnlockClickListener and whose complete button gets a
 * LevelSkipClickListener, both given this dialog. It exposes the Chapter, WorldMapScreen, message
 * text, gem counter and complete button as public fields. Views are looked up by name in a(s).
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.j.d;
import com.funzio.pure2D.k.b;
import com.funzio.pure2D.k.s;

import com.cyviro.jetpack_kong.worldmap.WorldMapScreen;
import com.cyviro.jetpack_kong.model.Chapter;

public class UnlockDialog extends BaseDialog {

	public Chapter unlockState;
	public WorldMapScreen unlockItem;
	public d messageText;
	public CounterView gemCounter;
	private b unlockButton;
	public b completeButton;

	@Override
	public void a(s stage) {
		super.a(stage);

		messageText = (d) a("txtMessage");
		gemCounter = (CounterView) a("currencyGem");

		unlockButton = (b) a("btnUnlock");
		unlockButton.a(new ChapterUnlockClickListener(this));

		completeButton = (b) a("btnComplete");
		completeButton.a(new LevelSkipClickListener(this));
	}

	/**
	 * Closing depends only on cancelable, overriding GameDialog's canClose.
	 */
	@Override
	protected boolean canClose() {
		return cancelable;
	}

}
