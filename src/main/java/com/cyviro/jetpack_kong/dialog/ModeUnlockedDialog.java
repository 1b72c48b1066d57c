/*
 * A modal, cancelable, dimmed dialog from the pui_dialog_unlocked_mode layout that announces an
 * unlocked mode. Every show dispatches event 13. a(s) wires the play and close buttons and writes
 * the mode's title into the message.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.j.d;
import com.funzio.pure2D.k.b;
import com.funzio.pure2D.k.s;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.mode.PlayerProfile;

public class ModeUnlockedDialog extends BaseDialog {
    public PlayerProfile unlockedMode;

    private b btnPlay;
	public d txtMessage;

    public ModeUnlockedDialog() {
		super();

		modal = true;
		cancelable = true;
		setDimmed(true);
	}

    /**
     * Each call builds a new instance; the cast fails if the layout builds another type.
     */
    public static ModeUnlockedDialog create() {
		return (ModeUnlockedDialog) s.a().a(R.xml.pui_dialog_unlocked_mode);
	}

	@Override
	public final void onShow(boolean immediate) {
		super.onShow(immediate);

		app.getGameScene().dispatch(13);
	}

	@Override
	public final void a(s scene) {
		super.a(scene);
		txtMessage = (d) a("txtMessage");
		btnPlay = (b) a("btnPlay");
		btnPlay.a(new ModeUnlockedPlayListener(this));

		b buttonX = (b) a("btnX");
		buttonX.a(new ModeUnlockedCloseListener(this));

		// The message is filled here only when unlockedMode was assigned before a(s); otherwise
		// the text stays as loaded.
		if (unlockedMode != null) {
			txtMessage.b(GameConstants.resources.getString(R.string.mode_unlocked, unlockedMode.getTitle()));
		}
	}
}
