package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.gameplay.MainScene;
import com.cyviro.jetpack_kong.effects.ItemState;

final class ResumeMenuTask implements Runnable {
    final ResumeMenuListener listener;

    ResumeMenuTask(ResumeMenuListener resumeMenuListener) {
        listener = resumeMenuListener;
    }

    @Override
    public void run() {
        // Order: dismiss, reset the bonus run, then leave bonus for the main page.
        listener.dialog.dismiss();
        listener.dialog.bonus.resetLevel();
        MainScene mainScene = (MainScene) listener.dialog.bonus.scene;
        mainScene.pageStack.popTo(mainScene.mainPage);
    }
}
