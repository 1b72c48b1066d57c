package com.cyviro.jetpack_kong.activities;

/**
 * Posted from onResume once the stage layout is ready, so the pages show what changed while the
 * activity was away (currencies, featured mode, chapters).
 */
final class RefreshRunnable implements Runnable {
    final MainActivity activity;

    RefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.scene.refreshPages();
    }
}
