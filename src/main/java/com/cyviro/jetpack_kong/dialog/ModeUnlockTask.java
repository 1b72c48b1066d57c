/*
 * Runs a mode choice. It first sets the chosen index as current mode; then index 0 opens chapter
 * 0, an unlocked other mode opens play with no level, and a locked one fills the shared
 * WorldUnlockDialog with that mode and item and shows it.
 */
package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.model.Level;
import com.cyviro.jetpack_kong.mode.PlayerProfile;
import com.cyviro.jetpack_kong.gameplay.MainScene;

final class ModeUnlockTask implements Runnable {
    final ModeItemClickListener listener;

    ModeUnlockTask(ModeItemClickListener modeItemClickListener) {
        listener = modeItemClickListener;
    }

    @Override
    public void run() {
        // set current mode
        listener.view.application.setCurrentMode(listener.view.modeIndex);

        // Mode 0 skips the lock check entirely.
        if (listener.view.modeIndex == 0) {
            ((MainScene) listener.view.menu.scene).showChapters(0);
        } else {
            // The lock is read from the profile at run time, not from the item's cached locked
            // flag.
            if (listener.view.mode.isLocked()) {
                // unlock mode
                MainScene mainScene = (MainScene) listener.view.menu.scene;
                PlayerProfile mode = listener.view.mode;
                ModeItemView item = listener.view;
                // Built once from pui_dialog_unlock_mode and kept on the scene, so its fields hold
                // the last mode shown until overwritten.
                if (mainScene.rankPage == null) {
                    mainScene.rankPage = (WorldUnlockDialog) com.funzio.pure2D.k.s.a().a(R.xml.pui_dialog_unlock_mode);
                }
                WorldUnlockDialog dialog = mainScene.rankPage;
                // gameProgress and pauseMenu carry the chosen mode and item into the dialog.
                dialog.gameProgress = mode;
                dialog.pauseMenu = item;
                // If txtMessage is not bound, the title, price and requirement label are all left
                // as they were.
                if (dialog.txtMessage != null) {
                    dialog.txtMessage.b(GameConstants.resources.getString(R.string.unlock_mode, dialog.gameProgress.getTitle()));
                    // The counter shows the mode's getScoreBonus, and the button label is
                    // complete_world formatted with getUnlockLevel.
                    dialog.currencyGem.setValue(mode.getScoreBonus());
                    ((com.funzio.pure2D.j.d) dialog.btnComplete.a("label"))
                            .b(GameConstants.resources.getString(R.string.complete_world, Integer.valueOf(dialog.gameProgress.getUnlockLevel())));
                }
                ((MainScene) mainScene.mainPage.scene).showPage(mainScene.rankPage);
            } else {
                ((MainScene) listener.view.menu.scene).showPlay((Level) null);
            }
        }
    }
}
