package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.model.Level;
import com.cyviro.jetpack_kong.model.PlayerProfile;
import com.cyviro.jetpack_kong.gameplay.MainScene;

/**
 * Sets the current mode, even a locked one. Mode 0 opens directly; a locked mode shows the unlock
 * dialog; any other opens a level with null.
 */
final class ModeUnlockTask implements Runnable {
    final ModeItemClickListener listener;

    ModeUnlockTask(ModeItemClickListener modeItemClickListener) {
        listener = modeItemClickListener;
    }

    @Override
    public void run() {
        // set current mode
        listener.view.application.setMode(listener.view.modeIndex);

        if (listener.view.modeIndex == 0) {
            ((MainScene) listener.view.menu.mainScene).openMode(0);
        } else {
            if (listener.view.mode.isLocked()) {
                // unlock mode
                MainScene mainScene = (MainScene) listener.view.menu.mainScene;
                PlayerProfile mode = listener.view.mode;
                ModeItemView item = listener.view;
                // The unlock dialog is created once and reused, so mode and modeItem are replaced
                // on every press.
                if (mainScene.unlockModeDialog == null) {
                    mainScene.unlockModeDialog = (UnlockModeDialog) com.funzio.pure2D.k.s.a().a(R.xml.pui_dialog_unlock_mode);
                }
                UnlockModeDialog dialog = mainScene.unlockModeDialog;
                dialog.mode = mode;
                dialog.modeItem = item;
                // If titleText is not bound, the title, price and requirement label are all left
                // as they were.
                if (dialog.titleText != null) {
                    dialog.titleText.b(GameConstants.context.getString(R.string.unlock_mode, dialog.mode.getName()));
                    dialog.priceCounter.setValue(mode.getUnlockPrice());
                    ((com.funzio.pure2D.j.d) dialog.requirementButton.a("label"))
                            .b(GameConstants.context.getString(R.string.complete_world, Integer.valueOf(dialog.mode.getRequiredWorld())));
                }
                ((MainScene) mainScene.menuPage.mainScene).dialogLayer.show(mainScene.unlockModeDialog);
            } else {
                ((MainScene) listener.view.menu.mainScene).openLevel((Level) null);
            }
        }
    }
}
