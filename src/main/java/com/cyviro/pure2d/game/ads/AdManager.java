/*
 * Runs one banner and one interstitial on top of InterstitialGate's enabled and interval checks.
 * The constructor gives the banner an AdLoadedListener and the interstitial an
 * InterstitialClosedListener. Those listeners write back into the package-private loading,
 * retryDelayMs, handler and retryTask fields and into lastShownAt, so they share this state with
 * the class. Either view may be null, and each method then skips that ad.
 */
package com.cyviro.pure2d.game.ads;

import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * 
 * manages both Google Mob Ad Banner and Interstitial
 * 
 */
public class AdManager extends InterstitialGate {
	private static final String TAG = AdManager.class.getSimpleName();

    protected AdView bannerView;
    public AdListener adListener;

    protected InterstitialAd interstitialAd;
    /**
     * True from a load request until InterstitialClosedListener sees the ad load or fail.
     */
    boolean loading = false;
    /**
     * Delay in milliseconds before the next retry. Each failed load doubles it and a successful
     * load resets it to 3000.
     */
    int retryDelayMs = 3000;

    /**
     * A no-argument Handler binds to the Looper of the thread that builds this object, so the
     * manager has to be built on a thread that has one.
     */
    Handler handler = new Handler();
    Runnable retryTask = new RetryRunnable(this);

    public AdManager(AdView bannerView, InterstitialAd interstitialAd) {
        this.bannerView = bannerView;
        this.interstitialAd = interstitialAd;

        if (this.bannerView != null)
            this.bannerView.setAdListener(new AdLoadedListener(this));

        if (this.interstitialAd != null)
            this.interstitialAd.setAdListener(new InterstitialClosedListener(this));
    }

    @Override
    public final boolean loadInterstitial() {
        // Returns false and does nothing when there is no interstitial or a request is already in
        // flight. Removing retryTask first stops a queued retry from starting a second request
        // after this one.
        if (interstitialAd != null && !loading) {
            // remove pending load task
            handler.removeCallbacks(retryTask);
            // trigger load
            loading = true;
            AdRequest request = new AdRequest.Builder().build();
            interstitialAd.loadAd(request);
            return true;
        }

        return false;
    }

    @Override
    public final boolean canShowInterstitial(boolean force) {
        if (super.canShowInterstitial(force)) {
            if (interstitialAd != null) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    return true;
                } else if (!loading) {
                    // request next load
                    loadInterstitial();
                }
            }
        }

        return false;
    }

    @Override
    public final boolean isLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (bannerView != null) {
            bannerView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void pauseBanner() {
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    @Override
    public final void resumeBanner() {
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    @Override
    public final void destroyBanner() {
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

}
