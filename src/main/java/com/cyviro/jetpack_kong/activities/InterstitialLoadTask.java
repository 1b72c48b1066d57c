package com.cyviro.jetpack_kong.activities;

import com.cyviro.pure2d.game.ads.AdService;

/**
 * Posted when the remote config allows interstitials (a gap of 0 or more): loads the first one, so
 * it is ready once the gap has passed.
 */
final class InterstitialLoadTask implements Runnable {
    final MainActivity activity;
    final AdService adService;

    InterstitialLoadTask(MainActivity activity, AdService adService) {
        this.activity = activity;
        this.adService = adService;
    }

    @Override
    public final void run() {
        adService.loadInterstitial();
    }
}
