package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.gameplay.MainScene;

final class ResumeMenuTask implements Runnable {
    final ResumeMenuListener listener;

    ResumeMenuTask(ResumeMenuListener resumeMenuListener) {
        listener = resumeMenuListener;
    }

    @Override
    public void run() {
        // Order: dismiss, reset the bonus run, then take bonus off the page stack: the page
        // under it shows (the world map after a level).
        listener.dialog.dismiss();
        listener.dialog.bonus.resetLevel();
        MainScene mainScene = (MainScene) listener.dialog.bonus.scene;
        mainScene.pageStack.hide(listener.dialog.bonus);
    }
}
