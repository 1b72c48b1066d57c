/*
 * Each run logs the stage's frame rate and reposts itself a second later, until setDebugFlags or
 * onDestroy removes it.
 */
package com.cyviro.pure2d.game.activities;

import android.util.Log;

/**
 * Logs the stage's frame rate once a second.
 */
final class FpsLogTask implements Runnable {
    final StageActivity activity;

    FpsLogTask(StageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Log.i(StageActivity.TAG, "FPS: " + activity.gameStage.c());
        activity.handler.postDelayed(this, 1000);
    }
}
