/*
 * Computes app-wide values once, when the class is first loaded: package and resource settings,
 * debug switches, the server config URL, the portrait screen size and scale factors measured
 * against a 640 x 1136 design, layout units built on those factors, shared interpolators, and the
 * chapter and level lists read from assets. Static fields and blocks run top to bottom, so each
 * value may only use those above it: the scale fields need screenSize filled by the earlier block,
 * and loadChapters needs the lists created just before it. The helpers at the end convert between
 * game units and scaled pixels and search the loaded lists.
 */
package com.cyviro.jetpack_kong;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.funzio.pure2D.f.a.a.p;
import com.funzio.pure2D.loaders.a.m;
import com.cyviro.jetpack_kong.model.Chapter;
import com.cyviro.jetpack_kong.model.Level;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameConstants {
    public static final String TAG = GameConstants.class.getSimpleName();

    /**
     * Reading the application here means GameConstants must not be touched before
     * JetpackKongApplication.getInstance() returns the running application; a null there fails the
     * whole static initializer.
     */
    public static final String packageName = JetpackKongApplication.getInstance().getPackageName();
    public static final Resources resources = JetpackKongApplication.getInstance().getResources();
    public static final PackageManager packageManager = JetpackKongApplication.getInstance().getPackageManager();
    /**
     * APP_URL is a format string, and packageName fills its placeholder.
     */
    public static final String appUrl = resources.getString(R.string.APP_URL, packageName);
    public static final String marketName = resources.getString(R.string.MARKET);

    // package info of this app
    private static PackageInfo packageInfo = null;
    static {
        try {
            // Flags 0 asks only for the basic package fields; on NameNotFoundException packageInfo
            // stays null and versionCode falls back to 1.
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Pakage Error:", e);
        }
    }

    // server
    public static final String serverUrl = resources.getString(R.string.SERVER_URL);
    // debug constants
    public static final boolean debugDevMode = resources.getBoolean(R.bool.DEBUG_DEV_MODE);
    public static final boolean debugFps = resources.getBoolean(R.bool.DEBUG_FPS);
    public static final boolean debugCheckGlError = resources.getBoolean(R.bool.DEBUG_CHECK_GL_ERROR);
    public static final boolean debugTasks = resources.getBoolean(R.bool.DEBUG_TASKS);
    public static final boolean debugTextures = resources.getBoolean(R.bool.DEBUG_TEXTURES);
    public static final boolean debugStrictMode = resources.getBoolean(R.bool.DEBUG_STRICT_MODE);
    public static final boolean debugIgnoreCrashes = resources.getBoolean(R.bool.DEBUG_IGNORE_CRASHES);
    public static final boolean debugRemoveAds = resources.getBoolean(R.bool.DEBUG_REMOVE_ADS);
    public static final boolean debugRemoveVideoAds = resources.getBoolean(R.bool.DEBUG_REMOVE_VIDEO_ADS);
    public static final boolean debugCheats = resources.getBoolean(R.bool.DEBUG_CHEATS);
    public static final boolean debugUnlockModes = resources.getBoolean(R.bool.DEBUG_UNLOCK_MODES);
    public static final boolean debugUnlockLevels = resources.getBoolean(R.bool.DEBUG_UNLOCK_LEVELS);
    public static final boolean debugAntiGravity = resources.getBoolean(R.bool.DEBUG_ANTI_GRAVITY);
    public static final boolean debugFreeGems = resources.getBoolean(R.bool.DEBUG_FREE_GEMS);
    public static final boolean debugMiniGames = resources.getBoolean(R.bool.DEBUG_MINI_GAMES);
    public static final boolean debugIgnoreSave = resources.getBoolean(R.bool.DEBUG_IGNORE_SAVE);
    public static final boolean debugNotification = resources.getBoolean(R.bool.DEBUG_NOTIFICATION);
    // paths
    public static final String externalDir = Environment.getExternalStorageDirectory() + "/Android/data/" + packageName + "/";
    /**
     * A .nomedia file in this folder keeps Android's media scanner from indexing the app's
     * external files.
     */
    public static final String nomediaPath = externalDir + ".nomedia";
    // client name
    public static final String clientName = resources.getString(R.string.CLIENT_NAME);
    // application version
    public static final int versionCode = (packageInfo != null ? packageInfo.versionCode : 1);
    public static final String versionName = packageInfo.versionName;
    // data version
    public static final String versionQuery = "?v=" + versionName;
    /**
     * Carries the build number, version name and market so the server can answer per build; for
     * example, versionCode 12 adds appBuild=12 to the query.
     */
    public static final String configUrl = serverUrl + "Service.cfc/?method=getConfig&returnFormat=json&os=android&appID=" + packageName + "&appBuild=" + versionCode + "&appVersion=" + versionName + "&market=" + marketName;
    // google play license key
    public static final String googleLicenseKey = resources.getString(R.string.google_license_key);
    // display metrics
    public static final DisplayMetrics displayMetrics = new DisplayMetrics();
    // screen size
    public static final Point screenSize = new Point();
    // design size
    public static final Point designSize = new Point();
    static {
        // get the display size
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ((WindowManager) JetpackKongApplication.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(displayMetrics);
        } else {
            ((WindowManager) JetpackKongApplication.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        }
        // Width and height are swapped when the display reports landscape, so screenSize.x is
        // always the shorter side and everything below is computed for portrait.
        if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
            screenSize.x = displayMetrics.heightPixels;
            screenSize.y = displayMetrics.widthPixels;
        } else {
            screenSize.x = displayMetrics.widthPixels;
            screenSize.y = displayMetrics.heightPixels;
        }
        // design sizes
        designSize.x = 640;
        // 640 x 1136 is the portrait design canvas that every scale factor below is measured
        // against.
        designSize.y = 1136;
        // pass debug flags to Pure2D
        m.j = com.funzio.pure2D.loaders.a.a_2.a = debugTasks;
        p.b_3 = debugTextures;
    }
    /**
     * Scale factors are capped at 1, so content never scales up on large screens: a 480-wide
     * screen gives scaleX 0.75, and a 720-wide screen gives 1.
     */
    public static final float scaleX = Math.min(1, screenSize.x / ((float) designSize.x));
    public static final float scaleY = Math.min(1, screenSize.y / ((float) designSize.y));
    public static final float scale = scaleX;
    /**
     * The opposite cap: on a 720x1280 screen inverseScale is 640/720 ≈ 0.889, so scaledWidth is
     * 640 and scaledHeight about 1138; on a 480x800 screen it is 1, so the scaled size is the real
     * 480x800.
     */
    public static final float inverseScale = Math.min(1, designSize.x / ((float) screenSize.x));
    public static final float scaledWidth = screenSize.x * inverseScale;
    public static final float scaledHeight = screenSize.y * inverseScale;
    public static final float halfScaledWidth = 0.5f * scaledWidth;
    public static final float halfScaledHeight = 0.5f * scaledHeight;
    /**
     * Unlike the fields above, this ratio is not capped, so it exceeds 1 on screens narrower than
     * 640 (640/480 ≈ 1.33).
     */
    public static final float designToScreenRatio = designSize.x / ((float) screenSize.x);

    static {
        new StringBuilder().append("Screen Scale: ").append(scale).append(": ").append(scaledWidth).append(" x ").append(scaledHeight);
    }

    // Miscs
    public static final Random random = new Random();

    // Custom Pure2D Units
    public static final float unit400 = 400 * scale;
    public static final float halfUnit400 = unit400 / 2;
    public static final float unit375 = 375 * unit400;
    /**
     * Units are design sizes multiplied by scale, so they shrink on small screens and keep their
     * design size otherwise.
     */
    public static final float margin60 = 60 * scale;
    public static final float unit500 = 500 * scale;

    /**
     * Left margin, right edge and inner width all derive from margin60: with scale 1 and
     * scaledWidth 640 the inner width is 520, running from x 60 to 580.
     */
    public static final float leftMargin = margin60;
    public static final float rightEdge = scaledWidth - margin60;
    public static final float innerWidth = scaledWidth - 2 * margin60;
    public static final float halfInnerWidth = innerWidth / 2;
    public static final float scale5 = 5 * scale;
    public static final int columnCount = (int) Math.ceil(unit375 / unit500);

    public static final float unit300 = 300 * scale;
    /**
     * Counts the unit300-high rows needed to cover the scaled height, rounded up: 1138 / 300 gives
     * 4 on a 720x1280 screen, and 800 / 225 also gives 4 at scale 0.75.
     */
    public static final int rowCount = (int) Math.ceil(scaledHeight / unit300);
    public static final float unit175 = 175 * scale;

    /**
     * The inner width splits into five equal slots; with an inner width of 520 each slot is 104
     * wide and its centre sits 52 in, which puts gridStartX at 112.
     */
    public static final float fifthInnerWidth = innerWidth / 5;
    public static final float halfFifthInnerWidth = fifthInnerWidth / 2;

    public static final float quarterUnit400 = unit400 / 4;
    public static final float halfQuarterUnit400 = quarterUnit400 / 2;
    public static final int tileCount = (int) Math.ceil(unit375 / quarterUnit400);
    public static final float quarterUnit400x5 = quarterUnit400 * 5;
    /**
     * Both terms grow with scale, so this is always 50: toPixels(100) is 5000 * scale and
     * quarterUnit400 is 100 * scale.
     */
    public static final float hundredPointsScale = toPixels(100) / quarterUnit400;

    public static final float tinyScale = 0.0001f * scale;
    public static final float negativeUnit175 = -unit175;

    public static final float scale04 = 0.4f * scale;

    public static final float scale15 = 1.5f * scale;

    public static final float scale3 = 3 * scale;
    public static final float tinyScale10 = tinyScale * 10;
    public static final float scale1 = 1 * scale;
    public static final float scale2 = 2 * scale1;

    public static final float smallScale = 0.005f * scale;
    public static final float smallScaleAlt = 0.005f * scale;
    public static final float quarterSmallScale = smallScale / 4;
    public static final float scale01 = 0.1f * scale;
    public static final float defaultScale = scale01;
    public static final float scale05 = 0.5f * scale;

    // Animations
    public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Interpolators are created once here and shared, rather than allocated for each animation.
     */
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    public static final AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
    public static final BounceInterpolator bounceInterpolator = new BounceInterpolator();
    public static final AnticipateInterpolator anticipateInterpolator = new AnticipateInterpolator();
    public static final OvershootInterpolator overshootInterpolator = new OvershootInterpolator();
    public static final AnticipateOvershootInterpolator anticipateOvershootInterpolator = new AnticipateOvershootInterpolator();

    // World: Kong's jet trails keep their origin at 0,0, their points are container points
    public static final android.graphics.PointF trailPivot = new android.graphics.PointF();
    // x of the first of the five item slots, the middle of the first fifth of the inner width
    public static final float gridStartX = leftMargin + halfFifthInnerWidth;
    // score clouds per generation, one per screen-high row of the cloud layer
    public static final int cloudCount = 10;

    // ///////////////////////////////////////////
    // Play Services: Common
    // ///////////////////////////////////////////
    public static final boolean gameServiceAvailable = resources.getBoolean(R.bool.game_service_available);

    // ///////////////////////////////////////////
    // Play Services: Games
    // ///////////////////////////////////////////
    public static final String[] leaderboardIds = resources.getStringArray(R.array.gg_leaderboards);
    /**
     * Leaderboard and achievement IDs come from string-array resources, in resource order.
     */
    public static final String[] achievementIds = resources.getStringArray(R.array.gg_achievements);

    // ///////////////////////////////////////////
    // Chapter and Levels
    // ///////////////////////////////////////////
    public static final List<Chapter> chapters = new ArrayList<>();
    /**
     * Holds every chapter's levels appended in chapter order, which getNextLevel relies on to step
     * across chapter boundaries.
     */
    public static final List<Level> levels = new ArrayList<>();

    static {
        // Must stay after the two list initializers above; running it earlier would add to null
        // lists.
        loadChapters();
    }

    // ///////////////////////////////////////////
    // Conversion Toolkit
    // ///////////////////////////////////////////
    public static float toDesignUnits(final float pixel) {
        // 50 scaled pixels per unit
        return pixel / scale / 50;
    }

    /**
     * Inverse of toDesignUnits: at scale 0.75, 2 units give 75 pixels, and toDesignUnits(75) gives
     * back 2.
     */
    public static float toPixels(final float meter) {
        // 50 scaled pixels per unit
        return meter * 50 * scale;
    }

    public static int sum(final int a, final int b) {
        return a + b;
    }

    private static void loadChapters() {
        final AssetManager assetManager = resources.getAssets();

        // find all chapters
        try {
            // Each subfolder of assets/chapters becomes one Chapter built from its file names;
            // folders whose listing is empty are skipped, and an IOException is logged while the
            // chapters added before it are kept.
            final String[] folders = assetManager.list("chapters");
            for (String folder : folders) {
                final String[] strLevels = assetManager.list(String.format("chapters/%s", folder));
                if (strLevels.length > 0) {
                    final Chapter _chapter = new Chapter(folder, strLevels);
                    chapters.add(_chapter);
                    levels.addAll(_chapter.levels);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "Listing Chapters Error!", e);
        }
    }

    public static Chapter findChapterById(final int number) {
        // Linear search on the number field: the first match wins, and null means no chapter has
        // that number.
        for (Chapter chapter : chapters) {
            if (chapter.number == number) {
                return chapter;
            }
        }

        return null;
    }

    public static Chapter findLastUnlockedChapter() {
        // Walks backwards so the highest-index unlocked chapter is returned; the result is null
        // when the list is empty or every chapter is locked.
        for (int i = chapters.size() - 1; i >= 0; i--) {
            if (!chapters.get(i).isLocked()) {
                return chapters.get(i);
            }
        }

        return null;
    }

    public static Level getNextLevel(final Level _level) {
        final int index = levels.indexOf(_level);
        // indexOf gives -1 for a level not in the list, and the last level has no successor; both
        // cases return null.
        if (index >= 0 && index < levels.size() - 1) {
            return levels.get(index + 1);
        }

        return null;
    }

    public static void logMessage(final int priority, final String tag, final String msg) {
        // The two outputs are independent: depending on debugIgnoreCrashes and debugDevMode, a
        // message may go to a_2.a, to logcat, to both or to neither.
        if (!debugIgnoreCrashes) {
            com.a.a.a_2.a(priority, tag, msg);
        }

        if (GameConstants.debugDevMode) {
            Log.println(priority, tag, msg);
        }
    }
}
