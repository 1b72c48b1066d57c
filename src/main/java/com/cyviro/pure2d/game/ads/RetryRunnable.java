package com.cyviro.pure2d.game.ads;

/**
 * Posted after a failed interstitial load to try again.
 */
final class RetryRunnable implements Runnable {
    final AdManager owner;

    RetryRunnable(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.loadInterstitial();
    }
}
