/*
 * Hosts the game: it sizes the render surface and builds the main scene, then in onCreate wires up
 * the app-wide services in a fixed order (launch counter, immersive UI, games client, score board,
 * analytics, banner and interstitial ads, billing, video ads, hourly alarm). Lifecycle callbacks
 * pair up around shared state: onStart loads sounds that onStop releases, onPause and
 * onBackPressed pause the play page only when it is on top, and onResume and onPause drive the
 * video-ad SDK together. When the remote config loader finishes, its JSON is stored in the tracker
 * and preferences and then decides between a forced update and the interstitial and Tapjoy setup.
 * The bannerAd and scene fields are shared with the helper listeners and runnables that hold this
 * activity.
 */
package com.cyviro.jetpack_kong.activities;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.funzio.pure2D.BaseStage;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.GameContext;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.Theme;
import com.cyviro.jetpack_kong.gameplay.MainScene;
import com.cyviro.jetpack_kong.model.GameConfig;
import com.cyviro.jetpack_kong.scene.SpriteScene;
import com.cyviro.pure2d.game.activities.StageActivity;
import com.cyviro.pure2d.game.activities.SystemUiVisibilityListener;
import com.cyviro.pure2d.game.app.GamePrefs;
import com.cyviro.pure2d.game.ads.AdManager;
import com.cyviro.pure2d.game.ads.AdService;
import com.cyviro.pure2d.game.analytics.GoogleAnalyticsTracker;
import com.cyviro.pure2d.game.services.billing.store.BillingManager;
import com.cyviro.pure2d.game.services.billing.store.BillingSetupListener;
import com.cyviro.pure2d.game.services.billing.util.IabHelper;
import com.cyviro.pure2d.game.services.store.billing.BillingResult;
import com.cyviro.pure2d.game.services.billing.util.IabServiceConnection;
import com.cyviro.pure2d.game.services.billing.util.IabSetupListener;
import com.cyviro.pure2d.game.games.GamesClient;
import com.cyviro.pure2d.game.services.scores.ScoreBoard;
import com.cyviro.pure2d.game.stage.GameStage;
import com.cyviro.pure2d.game.views.SubSamplingImageView;
import com.vungle.publisher.VunglePub;

import org.json.JSONObject;

import java.util.List;

public class MainActivity extends StageActivity implements DialogHost {

    /**
     * Assigned in createGameStage; onPause, onBackPressed and the config callback all read it, so
     * the first two check it for null before use.
     */
    protected MainScene scene;
    final VunglePub vungle = VunglePub.getInstance();
    /**
     * Compared by identity in the loader callback, so only results from this exact loader instance
     * are treated as remote config.
     */
    public com.funzio.pure2D.loaders.a.j configLoader;
    /**
     * Built once in the constructor and posted to the handler whenever the config callback decides
     * to start Tapjoy.
     */
    private final Runnable tapjoyInitTask;
    /**
     * Package-private so BannerAdListener can attach it once loaded; it stays null when ads are
     * removed or purchased.
     */
    AdView bannerAd;
    private InterstitialAd interstitialAd;
    /**
     * Cached so repeated calls to showDialog reuse one fragment instance rather than building a
     * new one each time.
     */
    private DialogFragment dialog;

    public MainActivity() {
        tapjoyInitTask = new TapjoyInitTask(this);
    }

    @Override
    protected final GameStage createGameStage() {
        // The surface gets a fixed size from the scaled game constants, so rendering happens at
        // that resolution whatever the view's real size.
        final BaseStage baseStage = this.stage;
        final int width = (int) GameConstants.scaledWidth;
        final int height = (int) GameConstants.scaledHeight;
        new StringBuilder("setFixedSize(): ").append(width).append(", ").append(height);
        baseStage.getHolder().setFixedSize(width, height);
        if (baseStage.c == null) {
            baseStage.c = new Point(width, height);
        } else {
            baseStage.c.set(width, height);
        }

        if (baseStage.b != null) {
            baseStage.d.set(((float) baseStage.c.x) / ((float) (baseStage.b.width() + 1)), ((float) baseStage.c.y) / ((float) (baseStage.b.height() + 1)));
        }
        // The new scene is kept in the scene field as well as returned, which is how the lifecycle
        // callbacks later reach its page stack.
        return this.scene = new MainScene(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // launch count
        final GamePrefs prefs = gameApp.getPrefs();
        // Read-increment-write of the launch counter: a stored 14 becomes 15, which is the count
        // at which the config callback starts Tapjoy regardless of the random draw.
        prefs.editor.putLong("NUM_LAUNCHED", prefs.getLaunchCount() + 1);
        prefs.commitChanges();


        immersiveMode = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sticky immersive flags hide both the status and navigation bars; they exist only
            // from KitKat on, hence the version guard.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            final View decorView = this.getWindow().getDecorView();
            // The listener is given the decor view itself so it has the view whose system UI
            // visibility changed.
            decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this, decorView));
        }

        setDebugFlags(GameConstants.debugCheckGlError, GameConstants.debugFps);

        gameApp.setGamesService(new GamesClient(this, GameConstants.leaderboardIds, GameConstants.achievementIds));

        //FACEBOOK
        final Theme tracker = ((JetpackKongApplication) gameApp).tracker;
        // A banner URL from remote config wins only when the config is loaded and the URL is
        // non-empty; otherwise the bundled string resource is used.
        final String bannerUrl = tracker.config != null && !tracker.config.fbBannerUrl.isEmpty() ? tracker.config.fbBannerUrl
                : GameConstants.resources.getString(R.string.facebook_banner_url);
        gameApp.setScoreBoard(new ScoreBoard(this, this.getString(R.string.facebook_app_id), this.getString(R.string.facebook_app_url), bannerUrl));

        //Analytics
        gameApp.setAnalyticsTracker(new GoogleAnalyticsTracker(this));

        // Stays null when ads are removed by the debug flag or by purchase, so the ad manager is
        // then built without a banner.
        AdView adView = null;
        if (!GameConstants.debugRemoveAds && !((GameContext) ((JetpackKongApplication) gameApp).prefs).isAdsPurchased()) {
            // The banner is added directly to the window's root view at bottom-center, so it
            // overlays the game rather than taking part in the stage layout.
            ViewGroup rootView = (ViewGroup) getWindow().getDecorView().getRootView();

            bannerAd = new AdView(this);
            bannerAd.setAdSize(AdSize.SMART_BANNER);
            bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            rootView.addView(bannerAd, params);

            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading starts right away; BannerAdListener, set on the ad manager below, attaches
            // the view once onAdLoaded fires.
            bannerAd.loadAd(adRequest);
            adView = bannerAd;
        }

        // Create an ad.
        interstitialAd = new InterstitialAd(this);
        // The interstitial is always created, even when ads are purchased; whether it is shown is
        // left to the ad manager's enabled flag set below.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        //Extended ad service to load interstitials
        final AdManager adService = new AdManager(adView, interstitialAd);
        adService.intervalMs = ((JetpackKongApplication) gameApp).tracker.getInterstitialTimeGap();
        // elapsedRealtime is monotonic since boot, so the stamp is unaffected by wall-clock
        // changes.
        adService.lastShownAt = SystemClock.elapsedRealtime();
        // Only the purchase flag disables the service here; the debug remove-ads flag affects just
        // the banner.
        adService.setEnabled(!((GameContext) ((JetpackKongApplication) gameApp).prefs).isAdsPurchased());
        adService.adListener = new BannerAdListener(this);
        gameApp.setAdService(adService);


        // Play Billing
        if (GameConstants.gameServiceAvailable) {
            final String licenseKey = GameConstants.googleLicenseKey;
            final BillingManager billing = new BillingManager(this, licenseKey);
            // The billing manager is registered in the music player slot, so onActivityResult
            // offers results to it first and onDestroy releases it through that same slot.
            gameApp.setMusicPlayer(billing);
            try {
                BillingListener purchaseListener = new BillingListener(this);
                final IabHelper helper = billing.helper;
                final IabSetupListener listener = new BillingSetupListener(billing, purchaseListener);
                // Setup may run only once per helper; a second attempt throws
                // IllegalStateException, which the catch below does not handle.
                helper.checkNotDisposed();
                if (helper.setupDone) {
                    throw new IllegalStateException("IAB helper is already set up.");
                }

                helper.serviceConnection = new IabServiceConnection(helper, listener);

                final Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                serviceIntent.setPackage("com.android.vending");
                // Binding is attempted only if some service answers the Play Store billing intent;
                // checking first avoids a bind call that could never connect.
                final List<ResolveInfo> serviceList = helper.context.getPackageManager().queryIntentServices(serviceIntent, 0);
                if (!serviceList.isEmpty()) {
                    helper.context.bindService(serviceIntent, helper.serviceConnection, Context.BIND_AUTO_CREATE);
                } else {
                    // With no billing service on the device, the listener is told synchronously
                    // with response code 3 and a message, and no service is bound.
                    listener.onSetupFinished(new BillingResult(3, "Billing service unavailable on device."));
                }
            } catch (NullPointerException e) {
                // Only a NullPointerException is caught, so a failed billing setup is logged and
                // the rest of onCreate still runs.
                Log.e(TAG, "Problem setting up In-app Billing!", e);
            }
        }

        // Video Ads
        if (!GameConstants.debugRemoveVideoAds && vungle != null) {
            // Initialize SDK.
            vungle.init(this, getResources().getString(R.string.vungle_app_id));
            // Setup listeners
            vungle.setEventListeners(new VideoAdListener(this, adService));
        }

        ((JetpackKongApplication) gameApp).setAlarm(60 * 60 * 1000);
    }

    @Override
    protected final boolean initSplash() {
        // The splash image is only filled in when the base class reports that it set up the splash
        // view.
        boolean success = super.initSplash();
        if (success) {
            final SubSamplingImageView splashView = (SubSamplingImageView) findViewById(R.id.iv_splash);
            // Subsampling decodes the drawable at reduced size rather than as a full bitmap.
            splashView.setSubSampleFromDrawable(R.drawable.kong_splash);
        }
        return success;
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.facebook.a.a_2.a(this);

        if (stageLayout != null) {
            // The layout may not exist yet on the first resume; when it does, the refresh is
            // deferred until the layout reports it is ready.
            stageLayout.runWhenReady(new RefreshRunnable(this));
        }

        if (!GameConstants.debugRemoveVideoAds) {
            // Guarded by the same debug flag as the pause call below, so the video-ad SDK always
            // sees matched resume and pause calls.
            vungle.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (scene != null) {
            // Only the play page is paused, and only when it is the top page of the stack; other
            // pages need no pause when the app goes to the background.
            if (scene.playPage != null && scene.playPage == scene.pageStack.getTopPage()) {
                scene.playPage.onPauseRequest();
            }
        }

        com.facebook.a.a_2.b(this);

        if (!GameConstants.debugRemoveVideoAds) {
            // Mirrors vungle.onResume in onResume.
            vungle.onPause();
        }

    }

    @Override
    public void onBackPressed() {
        // Back on the play page pauses it, as leaving the app does.
        if (scene != null && scene.playPage != null && scene.playPage == scene.pageStack.getTopPage()) {
            scene.playPage.onPauseRequest();
        } else {
            // On any other page, or before the scene exists, back keeps the platform's default
            // behaviour.
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sounds are reloaded on every start because onStop releases the sprite scene each time
        // the activity stops.
        final SpriteScene spriteScene = ((JetpackKongApplication) gameApp).getGameScene();
        final com.funzio.pure2D.i.i[] soundEffects = new com.funzio.pure2D.i.i[]{new com.funzio.pure2D.i.d(1, spriteScene.context.getAssets(), "sounds/soft_click.mp3"),
                new com.funzio.pure2D.i.d(10, spriteScene.context.getAssets(), "sounds/button_click.mp3"),
                new com.funzio.pure2D.i.d(11, spriteScene.context.getAssets(), "sounds/button_click_soft.mp3"),
                new com.funzio.pure2D.i.d(2, spriteScene.context.getAssets(), "sounds/transition.mp3"),
                new com.funzio.pure2D.i.d(7, spriteScene.context.getAssets(), "sounds/dialog_close.mp3"),
                new com.funzio.pure2D.i.d(6, spriteScene.context.getAssets(), "sounds/dialog_open.mp3"),
                new com.funzio.pure2D.i.d(3, spriteScene.context.getAssets(), "sounds/count.mp3").a(0),
                new com.funzio.pure2D.i.d(16, spriteScene.context.getAssets(), "sounds/correct.mp3"),
                new com.funzio.pure2D.i.d(17, spriteScene.context.getAssets(), "sounds/drum.mp3"),

                new com.funzio.pure2D.i.d(4, spriteScene.context.getAssets(), "sounds/star.mp3"),
                new com.funzio.pure2D.i.d(5, spriteScene.context.getAssets(), "sounds/coin.mp3").a(3).f(),
                new com.funzio.pure2D.i.d(8, spriteScene.context.getAssets(), "sounds/barrel.mp3").a(2),
                new com.funzio.pure2D.i.d(14, spriteScene.context.getAssets(), "sounds/game_starts.mp3"),
                new com.funzio.pure2D.i.d(15, spriteScene.context.getAssets(), "sounds/game_over.mp3"),
                new com.funzio.pure2D.i.d(12, spriteScene.context.getAssets(), "sounds/fireworks.mp3"),
                new com.funzio.pure2D.i.d(13, spriteScene.context.getAssets(), "sounds/applause.mp3"),
                new com.funzio.pure2D.i.d(9, spriteScene.context.getAssets(), "sounds/victory.mp3"),

                new com.funzio.pure2D.i.d(9, spriteScene.context.getAssets(), "sounds/victory.mp3"),
                new com.funzio.pure2D.i.d(20, spriteScene.context.getAssets(), "sounds/jetpack_ascend.mp3"),

                new com.funzio.pure2D.i.d(23, spriteScene.context.getAssets(), "sounds/kong_wall.mp3"),
                new com.funzio.pure2D.i.d(24, spriteScene.context.getAssets(), "sounds/kong_ground.mp3"),
                new com.funzio.pure2D.i.d(25, spriteScene.context.getAssets(), "sounds/kong_shocked.mp3"),
                new com.funzio.pure2D.i.d(26, spriteScene.context.getAssets(), "sounds/kong_hit.mp3"),
                new com.funzio.pure2D.i.d(50, spriteScene.context.getAssets(), "sounds/people_scream.mp3"),
                new com.funzio.pure2D.i.d(51, spriteScene.context.getAssets(), "sounds/people_saved.mp3"),

                new com.funzio.pure2D.i.d(41, spriteScene.context.getAssets(), "sounds/eletric.mp3").a(2),
                new com.funzio.pure2D.i.d(43, spriteScene.context.getAssets(), "sounds/chain_ball.mp3").a(2),
                new com.funzio.pure2D.i.d(42, spriteScene.context.getAssets(), "sounds/hammer.mp3").a(2),
                new com.funzio.pure2D.i.d(44, spriteScene.context.getAssets(), "sounds/saw.mp3").a(2),
                new com.funzio.pure2D.i.d(45, spriteScene.context.getAssets(), "sounds/whoosh.mp3").a(2)};

        // Each sound is built from a path under sounds/ in the app assets and an integer as its
        // first argument; the whole array is handed to a background loader.
        final com.funzio.pure2D.i.g loader = new com.funzio.pure2D.i.g(spriteScene, (byte) 0);
        if (Build.VERSION.SDK_INT > 11) {
            // Above API 11 the loader runs on the shared thread pool, so it does not queue behind
            // other AsyncTasks on the serial executor.
            loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, soundEffects);
        } else {
            loader.execute(soundEffects);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Data-change listeners are notified before the scene's resources are released.
        gameApp.notifyDataChanged();

        final SpriteScene spriteScene = ((JetpackKongApplication) gameApp).getGameScene();
        spriteScene.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the billing manager, which onCreate registered as the music player; the Vungle
        // listeners are cleared under the same flag that guarded their setup.
        gameApp.getMusicPlayer().release();
        if (!GameConstants.debugRemoveVideoAds) {
            vungle.clearEventListeners();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // the music player gets the first chance to handle the result
        if (!gameApp.getMusicPlayer().handleActivityResult(requestCode, resultCode, data)) {
            // Only results the billing manager does not consume reach the base class and the score
            // board's session helper.
            super.onActivityResult(requestCode, resultCode, data);
            gameApp.getScoreBoard().getSessionHelper().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Check remote config and init TapJoy
     *
     * @param loader the finished loader
     */
    @Override
    public final void a(final com.funzio.pure2D.loaders.a.f loader) {
        // The base class handles every finished loader first; only afterwards is the config loader
        // singled out.
        super.a(loader);
        // Besides the identity check, loader.c() must hold; a null JSON body is then skipped
        // without touching tracker or prefs.
        if (loader.c() && loader == configLoader) {
            final JSONObject response = configLoader.d();
            if (response != null) {
                final GameConfig config = new GameConfig(response);

                final Theme tracker = ((JetpackKongApplication) gameApp).tracker;
                // Storing the config on the tracker is what later lets getScoreBonus and the
                // banner URL lookup use remote values instead of their fallbacks.
                tracker.config = config;
                final GameContext configPrefs = (GameContext) tracker.app.prefs;
                // Each preference is committed separately, so three commits run and a failure in a
                // later write leaves earlier values saved.
                configPrefs.editor.putString("SEASONAL_THEME", config.seasonalTheme);
                configPrefs.commitChanges();
                configPrefs.editor.putInt("DAILY_REWARD_GEMS", config.dailyRewardGems);
                configPrefs.commitChanges();
                configPrefs.editor.putInt("AD_INTERSTITIAL_TIME_GAP", config.adInterstitialTimeGap);
                configPrefs.commitChanges();

                if (config.forceUpdate) {
                    // A forced update is queued on the scene's event queue, and in that case
                    // neither interstitials nor Tapjoy are configured.
                    scene.queueEvent(new ForceUpdateRunnable(this));
                } else {
                    AdService adService = ((JetpackKongApplication) gameApp).getAdService();
                    //configure Ad settings
                    if (adService != null) {
                        // A negative time gap skips preloading an interstitial, yet the service
                        // interval is still refreshed from the tracker on the next line.
                        if (config.adInterstitialTimeGap >= 0) {
                            handler.post(new InterstitialLoadTask(this, adService));
                        }
                        adService.setIntervalMs(((JetpackKongApplication) gameApp).tracker.getInterstitialTimeGap());
                    }

                    if (config.tjs >= 0) {
                        final GameContext gameContext = (GameContext) ((JetpackKongApplication) gameApp).prefs;
                        // Tapjoy starts after 15 or more launches, once TFJS shows it ran before,
                        // or when a random draw falls below tjs. Example: tjs 0.25, launch 3, TFJS
                        // 0 gives a 25 percent chance, and once chosen TFJS becomes 1, so every
                        // later launch qualifies.
                        if (gameContext.getLaunchCount() >= 15 || gameContext.getFloatValue("TFJS") > 0 || Math.random() < config.tjs) {
                            final float currentTjs = gameContext.getFloatValue("TFJS");
                            // TFJS counts how many times this branch has run; any value above zero
                            // keeps the condition above true for good.
                            gameContext.editor.putFloat("TFJS", currentTjs + 1);
                            gameContext.commitChanges();
                            handler.post(tapjoyInitTask);
                        }
                    }
                }
            }
        }
    }

    public final void showDialog() {
        // Any fragment already shown under the dialog tag is removed in the same transaction, and
        // the transaction goes on the back stack so back can undo it.
        final FragmentTransaction ft = getFragmentManager().beginTransaction();
        final Fragment prev = getFragmentManager().findFragmentByTag(OptionsDialogFragment.TAG);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        if (dialog == null) {
            dialog = OptionsDialogFragment.newInstance();
        }

        // The cached dialog is shown only when not already added; an IllegalStateException from
        // show is logged rather than crashing the activity.
        if (!dialog.isAdded()) {
            try {
                dialog.show(ft, OptionsDialogFragment.TAG);
            } catch (IllegalStateException e) {
                Log.e(TAG, null, e);
            }
        }
    }
}
