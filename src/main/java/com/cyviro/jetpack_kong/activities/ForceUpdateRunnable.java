package com.cyviro.jetpack_kong.activities;

import com.cyviro.jetpack_kong.dialog.ForceUpdateDialog;

/**
 * Queued on the scene when the remote config forces an update: shows the dialog that can only
 * send the player to the new version.
 */
final class ForceUpdateRunnable implements Runnable {
    final MainActivity activity;

    ForceUpdateRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.scene.showPage(ForceUpdateDialog.getInstance());
    }
}
