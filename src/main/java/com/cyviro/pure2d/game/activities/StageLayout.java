package com.cyviro.pure2d.game.activities;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

/**
 * The activity's content: the stage, the splash over it while loading, and the ad banner at the
 * bottom.
 */
public final class StageLayout extends FrameLayout {
    final StageActivity activity;

    public StageLayout(StageActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Runs the task on the game stage at its next frame: frames run only once the stage's surface
     * exists and its pages are loaded.
     */
    public final void runWhenReady(Runnable task) {
        activity.gameStage.a(task);
    }

    /**
     * Moves the loaded banner into this layout, bottom centre over the stage, and hands it to the
     * game stage.
     */
    public final void attachBanner(AdView banner) {
        if (banner.getParent() != this) {
            if (banner.getParent() instanceof ViewGroup) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
            addView(banner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            activity.gameStage.setAdView(banner);
        }
    }
}
