package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.gameplay.MainScene;

/**
 * Posted from onTick when the review dialog is skipped; it opens the level select.
 */
final class ShowLevelSelectTask implements Runnable {
    final LevelClearDialog dialog;

    ShowLevelSelectTask(LevelClearDialog levelClearDialog) {
        dialog = levelClearDialog;
    }

    @Override
    public void run() {
        ((MainScene) dialog.bonus.scene).showChapters(0);
    }
}
