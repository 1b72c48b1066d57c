package com.cyviro.pure2d.game.ads;

/**
 * 
 * Banner and interstitial ads behind one switch, with a minimum gap between interstitials
 * 
 */
public interface AdService {
    public void setIntervalMs(int intervalMs);

    public void setEnabled(boolean enabled);

    /**
     * In AdManager this shows the interstitial when it is allowed and loaded, and returns whether it
     * did.
     * 
     * @param force true to skip the interval check
     */
    public boolean canShowInterstitial(boolean force);

    public boolean isIntervalElapsed();

    /**
     * @return true when an interstitial is ready to show
     */
    public boolean isLoaded();

    public boolean loadInterstitial();

    public void pauseBanner();

    public void resumeBanner();

    public void destroyBanner();
}
