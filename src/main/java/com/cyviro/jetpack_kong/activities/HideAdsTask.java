package com.cyviro.jetpack_kong.activities;

import com.cyviro.jetpack_kong.JetpackKongApplication;

/**
 * Posted once the ads purchase is stored: turns the ads off as a launch with ADS_PURCHASED does.
 */
public final class HideAdsTask implements Runnable {
    final MainActivity activity;

    public HideAdsTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        JetpackKongApplication.getInstance().getAdService().setEnabled(false);
    }
}
