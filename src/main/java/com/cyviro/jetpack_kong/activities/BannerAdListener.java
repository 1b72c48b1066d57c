/*
 * Registered as the ad manager's listener in MainActivity.onCreate, it hands the activity's loaded
 * banner view to the stage layout, skipping this when no layout exists yet.
 */
package com.cyviro.jetpack_kong.activities;

import com.google.android.gms.ads.AdListener;

final class BannerAdListener extends AdListener {
    final MainActivity activity;

    BannerAdListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        if (this.activity.stageLayout != null) {
            this.activity.stageLayout.attachBanner(this.activity.bannerAd);
        }
    }
}
