/*
 * Keeps the activity in immersive full screen: when the system bars come back while immersiveMode
 * is set, the flags that hide them are applied again to the decor view.
 */
package com.cyviro.pure2d.game.activities;

import android.view.View;

/**
 * Hides the system bars again when they come back while the activity is in immersive mode.
 */
public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final StageActivity activity;
    final View decorView;

    public SystemUiVisibilityListener(StageActivity activity, View decorView) {
        this.activity = activity;
        this.decorView = decorView;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // A cleared FULLSCREEN bit means the status bar is showing again; with immersiveMode off,
        // the bars are left as they are.
        if (activity.immersiveMode && (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
