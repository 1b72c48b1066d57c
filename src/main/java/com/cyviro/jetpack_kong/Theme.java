/*
 * Supplies tuning values (daily gem reward, interstitial ad gap, seasonal theme) from config when
 * it is set, otherwise from values stored in app.prefs with fallback defaults.
 */
package com.cyviro.jetpack_kong;

import com.cyviro.jetpack_kong.model.GameConfig;

public class Theme {
    protected static final String TAG = Theme.class.getSimpleName();

    public final JetpackKongApplication app = JetpackKongApplication.getInstance();
    public GameConfig config;

    // ////////////////////////////////////////
    // Daily Reward
    // ////////////////////////////////////////
    public final int getDailyRewardGems() {
        // Without config, this uses the stored value (default 10) capped at 30. A config value is
        // used as is.
        return config == null ? Math.min(app.prefs.preferences.getInt("DAILY_REWARD_GEMS", 10), 30) : config.dailyRewardGems;
    }

    // ////////////////////////////////////////
    // Advertisement
    // ////////////////////////////////////////
    public final int getInterstitialTimeGap() {
        // Falls back to the stored value, or 180000 when none is stored.
        return config == null ? app.prefs.preferences.getInt("AD_INTERSTITIAL_TIME_GAP", 180000) : config.adInterstitialTimeGap;
    }

    // ////////////////////////////////////////
    // Seasonal Theme
    // ////////////////////////////////////////
    public final String getSeasonalTheme() {
        final String theme = (config == null ? app.prefs.preferences.getString("SEASONAL_THEME", null) : config.seasonalTheme);
        // Blank or whitespace-only names become null, so a theme of "  " reads as no theme and
        // callers only need a null check.
        return (theme != null && !theme.trim().isEmpty() ? theme : null);
    }
}
