/*
 * A modal, cancelable, dimmed dialog from the pui_dialog_unlocked_chapter layout that announces a
 * chapter by its number. Every show dispatches event 13. a(s) wires the play and close buttons and
 * fills the message if unlockedWorld is already set.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.j.d;
import com.funzio.pure2D.k.b;
import com.funzio.pure2D.k.s;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.model.Chapter;

public class WorldUnlockedDialog extends BaseDialog {
    public Chapter unlockedWorld;

    private b btnPlay;
	public d txtMessage;

    public WorldUnlockedDialog() {
		super();

		modal = true;
		cancelable = true;
		setDimmed(true);
	}

    /**
     * Each call builds a new instance; ChapterUnlockRunnable keeps one in the scene's
     * worldUnlockedPage for reuse.
     */
    public static WorldUnlockedDialog create() {
		return (WorldUnlockedDialog) s.a().a(R.xml.pui_dialog_unlocked_chapter);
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
		btnPlay.a(new WorldUnlockedPlayListener(this));

		b buttonX = (b) a("btnX");
		buttonX.a(new WorldUnlockedCloseListener(this));

		if (unlockedWorld != null) {
			txtMessage.b(GameConstants.resources.getString(R.string.world_unlocked, unlockedWorld.number));
		}
	}
}
