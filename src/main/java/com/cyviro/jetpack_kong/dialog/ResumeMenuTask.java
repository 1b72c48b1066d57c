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
        // Order: dismiss, clear the bonus state with null, then remove bonus from the dialog
        // layer.
        listener.dialog.dismiss();
        listener.dialog.bonus.setState((ItemState) null);
        ((MainScene) listener.dialog.bonus.mainScene).dialogLayer.remove(listener.dialog.bonus);
    }
}
