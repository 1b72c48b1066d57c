/*
 * Interstitial listener that stamps lastShownAt when an ad closes and requests the next one, and
 * that clears AdManager.loading when a load ends.
 */
package com.cyviro.pure2d.game.ads;

import android.os.SystemClock;

import com.google.android.gms.ads.AdListener;

final class InterstitialClosedListener extends AdListener {
	final AdManager owner;
    
    InterstitialClosedListener(AdManager owner) {
    	super();
		this.owner = owner;
	}

    @Override
    public final void onAdClosed() {
        owner.lastShownAt = SystemClock.elapsedRealtime();
        owner.loadInterstitial(); // get next ad
    }

    @Override
    public final void onAdLoaded() {
        owner.loading = false;
        owner.retryDelayMs = 3000;
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        // Clearing loading lets the next loadInterstitial pass its guard. The delay then backs off
        // 3000, 6000, 12000 ms and so on until onAdLoaded resets it.
        owner.loading = false;
        // retry after a delay
        owner.handler.postDelayed(owner.retryTask, owner.retryDelayMs);
        // next delay x2
        owner.retryDelayMs *= 2;
    }
}
