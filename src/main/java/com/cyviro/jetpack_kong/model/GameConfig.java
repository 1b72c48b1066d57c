package com.cyviro.jetpack_kong.model;

import com.cyviro.jetpack_kong.GameConstants;

import org.json.JSONObject;

/**
 * Tweakable parameters read from a JSON object
 */
public class GameConfig {

    public static final String TAG = GameConfig.class.getSimpleName();
    // the engine's UI config (scale, fonts, view sizes); reading it hands it to the UI manager
    public static final com.funzio.pure2D.k.a.d uiConfig = new com.funzio.pure2D.k.a.d(GameConstants.resources.getAssets(), "ui/config.json");

    public final boolean forceUpdate;
    public final String appUrl;
    public final String fbBannerUrl;
    public final String seasonalTheme;
    public final JSONObject inventory;

    // reward gems
    public final int gemsPerSave;
    public final int gemsPerMode;
    public final int gemsPerChapter;
    public final int gemsPerRemoveAds;

    // daily reward
    public final int dailyRewardGems;

    // Ads
    public final int adInterstitialTimeGap;
    public final float adVideoChance;

    public final float tjs;

    public GameConfig(JSONObject config) {
        // Any positive value turns forced update on. Zero, negative or absent leaves it off.
        forceUpdate = config.optInt("FORCE_UPDATE", 0) > 0;
        appUrl = config.optString("APP_URL", GameConstants.appUrl);
        // Absent gives "".
        fbBannerUrl = config.optString("FB_BANNER_URL");
        // Absent gives null, which Chapter.getTheme() treats as no seasonal theme.
        seasonalTheme = config.optString("SEASONAL_THEME", null);
        // May be null.
        inventory = config.optJSONObject("INVENTORY");

        gemsPerSave = config.optInt("GEMS_PER_SAVE", 2);
        gemsPerMode = config.optInt("GEMS_PER_MODE", 100);
        // Chapter.getDistanceOffset() multiplies it into the chapter unlock price.
        gemsPerChapter = config.optInt("GEMS_PER_CHAPTER", 150);
        gemsPerRemoveAds = config.optInt("GEMS_PER_REMOVE_ADS", 300);

        dailyRewardGems = config.optInt("DAILY_REWARD_GEMS", 10);

        adInterstitialTimeGap = config.optInt("AD_INTERSTITIAL_TIME_GAP", 3 * 60 * 1000); // 3 minutes
        adVideoChance = (float) config.optDouble("AD_VIDEO_CHANCE", 0.5);    // 50% video
        // "TJS" wins. Without it "TFJS" is used, then 0.
        tjs = (float) config.optDouble("TJS", config.optDouble("TFJS", 0));    // 0%
    }

}
