package com.cyviro.jetpack_kong.activities;

import android.os.SystemClock;

import com.cyviro.jetpack_kong.dialog.SavedByVideoDialog;
import com.cyviro.jetpack_kong.dialog.StoreDialog;
import com.cyviro.jetpack_kong.gameplay.MainScene;
import com.cyviro.pure2d.game.ads.AdManager;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

/**
 * Video ad results. The end of any video restarts the interstitial gap, as a closed interstitial
 * does. A completed rewarded video queues its reward on the scene: started from the store (free
 * gems), the daily reward's number of gems; otherwise (the save-Kong offer) the saved-by-video
 * dialog, which revives Kong when it hides.
 */
final class VideoAdListener implements EventListener, Runnable {
    final MainActivity activity;
    final AdManager adService;

    VideoAdListener(MainActivity activity, AdManager adService) {
        this.activity = activity;
        this.adService = adService;
    }

    @Override
    public final void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
        if (isCompletedView && VunglePub.getInstance().getGlobalAdConfig().incentivized) {
            activity.scene.queueEvent(this);
        }
    }

    @Override
    public final void onAdEnd(boolean wasCallToActionClicked) {
        adService.lastShownAt = SystemClock.elapsedRealtime();
    }

    @Override
    public final void run() {
        final MainScene scene = activity.scene;
        if (scene.pageStack.getTopPage() instanceof StoreDialog) {
            scene.rewardForVideo(scene.app.tracker.getDailyRewardGems());
            return;
        }
        if (scene.savedByVideoPage == null) {
            scene.savedByVideoPage = SavedByVideoDialog.create();
        }
        scene.savedByVideoPage.setBonus(scene.playPage);
        scene.showPage(scene.savedByVideoPage);
    }
}
