/*
 * Decides whether an interstitial may be shown, from an enabled flag and a minimum gap in
 * milliseconds since lastShownAt, both read on SystemClock.elapsedRealtime. AdManager adds the
 * loading and showing on top.
 */
package com.cyviro.pure2d.game.ads;

import android.os.SystemClock;

import com.cyviro.pure2d.game.services.AdBase;

/**
 * 
 * manages interstitial ads exposure
 * 
 */
public abstract class InterstitialGate extends AdBase implements AdService {
	protected static final String TAG = InterstitialGate.class.getSimpleName();
	
	protected boolean loaded = false;
    protected boolean enabled = true;
    public int intervalMs = 0;
    public long lastShownAt = 0;

    /**
     * @param intervalMs the intervalMs to set
     */
    @Override
    public final void setIntervalMs(int intervalMs) {
        this.intervalMs = intervalMs;
    }

    /**
     * @param enabled the enabled to set
     */
    @Override
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean canShowInterstitial(boolean force) {
        // A disabled gate always returns false, and force skips only the interval check.
        return enabled ? (force ? true : isIntervalElapsed()) : false;
    }

    @Override
    public final boolean isIntervalElapsed() {
        boolean valid = false;
        if (enabled) {
            // A negative interval blocks every unforced show and zero allows them all. With
            // intervalMs 60000 and lastShownAt 100000, a check at 130000 sees a 30000 ms gap,
            // which is too short, so valid stays false.
            if (intervalMs < 0 || (SystemClock.elapsedRealtime() - lastShownAt) < intervalMs) {
                new StringBuilder("Interstitial Time Gap: ").append(intervalMs);
            } else {
                valid = true;
            }
        }

        return valid;
    }

}
