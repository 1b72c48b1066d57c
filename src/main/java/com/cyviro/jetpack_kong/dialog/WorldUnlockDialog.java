/*
 * A modal, cancelable, dimmed dialog that offers to buy a PlayerProfile with gems. It shows a gem
 * counter and a message. a(s) wires the unlock, complete and close buttons.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.j.d;
import com.funzio.pure2D.k.b;
import com.funzio.pure2D.k.s;
import com.cyviro.jetpack_kong.mode.PlayerProfile;

public class WorldUnlockDialog extends BaseDialog {
	public CounterView currencyGem;
	public d txtMessage;

    private b btnUnlock;
	public b btnComplete;

    public WorldUnlockDialog() {
		super();

		modal = true;
		cancelable = true;
		setDimmed(true);
	}

	@Override
	public final void a(s scene) {
		super.a(scene);
		txtMessage = (d) a("txtMessage");
		currencyGem = (CounterView) a("currencyGem");

		btnUnlock = (b) a("btnUnlock");
		btnUnlock.a(new WorldUnlockButtonListener(this));

		btnComplete = (b) a("btnComplete");
		btnComplete.a(new WorldCompleteButtonListener(this));

		b buttonX = (b) a("btnX");
		buttonX.a(new WorldDialogCloseListener(this));
	}

	public ModeItemView pauseMenu;

    /**
     * Must be set from outside before unlock or complete is pressed, since both runnables
     * dereference it.
     */
    public PlayerProfile gameProgress;

}
