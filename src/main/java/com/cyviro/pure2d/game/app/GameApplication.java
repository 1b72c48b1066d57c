/*
 * Application-wide hub for a game. onCreate sets up the device id, backup manager, preferences and
 * vibrator before the superclass setup, and the object then holds the ad, games, score, analytics
 * and music services that callers attach through chainable setters. The intents sent by
 * openStoreOrUrl and shareWithImage all carry FLAG_ACTIVITY_NEW_TASK, which Android requires when
 * an activity is started from a non-Activity context.
 */
package com.cyviro.pure2d.game.app;

import android.app.NotificationManager;
import android.app.backup.BackupManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.Log;

import com.funzio.pure2D.app.Pure2DApplication;
import com.funzio.pure2D.f.a.a.s;
import com.cyviro.pure2d.game.stage.ActionWrapper;
import com.cyviro.pure2d.game.stage.GameStage;
import com.cyviro.pure2d.game.ads.AdService;
import com.cyviro.pure2d.game.analytics.AnalyticsTracker;
import com.cyviro.pure2d.game.services.music.MusicPlayer;
import com.cyviro.pure2d.game.services.scores.ScoreBoard;
import com.cyviro.pure2d.game.util.DeviceIdentifier;
import com.cyviro.pure2d.game.games.GamesService;

/**
 * 
 * Centralized Application object for a game
 * 
 */
public abstract class GameApplication extends Pure2DApplication {
	protected static final String TAG = GameApplication.class.getSimpleName();
	protected BackupManager backupManager;
    protected Vibrator vibrator;
    public GamePrefs prefs;
    protected GamesService gamesService;
    protected AdService adService;
    protected ScoreBoard scoreBoard;
    protected AnalyticsTracker analyticsTracker;
    protected MusicPlayer musicPlayer;

    public boolean cancelNotifications = false;
    public String udid; // Unique Device Identifier

    @Override
    public void onCreate() {
        // get UDID
        udid = DeviceIdentifier.getUdid(this);
        new StringBuilder("UDID: ").append(udid);

        // setup backup manager
        backupManager = new BackupManager(this);

        // createPrefs is called once, here, and has to return a non-null GamePrefs because the
        // next line uses its editor. The UDID write reaches storage only when commitChanges
        // commits, and GamePrefs commits only while batching is true.
        prefs = createPrefs();
        prefs.editor.putString("UDID", udid);
        prefs.commitChanges();

        // get the vibrator ready
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // The superclass setup runs last, so prefs, udid, backupManager and vibrator are already
        // set when it starts.
        super.onCreate();
    }

    public final GameApplication setCancelNotifications(boolean cancelNotifications) {
        this.cancelNotifications = cancelNotifications;
        // Passing true also clears every notification this app has posted; passing false only
        // stores the flag.
        if (cancelNotifications) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        }
        return this;
    }

    /**
     * Open store or any url
     * 
     * @param url null to open Google Play
     */
    public final void openStoreOrUrl(String url) {
        // A null or empty url opens this app's store page. The market: scheme is tried first, and
        // if no activity handles it the https page for the same package id is sent instead; an
        // exception from that fallback is not caught. A non-empty url goes to any matching viewer,
        // and any failure there is logged.
        if (url != null && !url.isEmpty()) {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(browserIntent);
            } catch (Exception e) {
                Log.e(TAG, null, e);
            }
        } else {
            final String packageName = this.getPackageName();
            try {
                Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                market.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(market);
            } catch (ActivityNotFoundException anfe) {
                Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=" + packageName));
                market.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(market);
            }
        }
    }

    /**
     * Share with an image
     */
    public final void shareWithImage(String subject, String text, Bitmap bitmap) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The type starts as text/plain and becomes image/png only when insertImage returns a
        // path. A null bitmap or a failed insert still shares the subject and text.
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // add extras
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // add image if possible
        if (bitmap != null) {
            try {
                // insertImage stores the bitmap in the MediaStore images collection and returns
                // its content URI as a string, or null when the insert fails. Only
                // IllegalStateException is caught here.
                String pathofBmp = MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, subject, text);
                if (pathofBmp != null) {
                    Uri uri = Uri.parse(pathofBmp);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("image/png");
                }
            } catch (IllegalStateException error) {
                Log.e(TAG, null, error);
            }
        }
        // The intent is started directly, without a chooser, and ActivityNotFoundException goes
        // back to the caller.
        startActivity(intent);
    }

    /**
     * notify data changed to be backed up to Google cloud by the Android system service
     */
    public final void notifyDataChanged() {
        // Asks Android's backup service to schedule a backup. backupManager is set only in
        // onCreate, so onCreate must have run first.
        backupManager.dataChanged();
    }

    public abstract GamePrefs createPrefs();

    @SuppressWarnings("rawtypes")
    public static void postToStage() {
        // Does nothing unless com.funzio.pure2D.k.s.a().e is non-null and its b field holds a
        // GameStage. That stage is then given an ActionWrapper built around itself.
        s stage = com.funzio.pure2D.k.s.a().e;
        if (stage != null) {
            if (stage.b instanceof GameStage) {
                final GameStage aStage = ((GameStage) stage.b);
                aStage.a(new ActionWrapper(aStage));
            }
        }
    }

    /**
     * @return the prefs
     */
    public GamePrefs getPrefs() {
        return prefs;
    }

    public final void vibrateIfEnabled() {
        // Vibrates for 100 ms only when the device supplied a Vibrator and the VIBRATOR_ENABLED
        // preference is on; it defaults to true.
        if (vibrator != null && prefs.isVibratorEnabled()) {
            vibrator.vibrate(100);
        }
    }

    /**
     * @return the gamesService
     */
    public final GamesService getGamesService() {
        return gamesService;
    }

    /**
     * @param gamesService the gamesService to set
     */
    public final GameApplication setGamesService(GamesService gamesService) {
        // Each setter returns this so services can be attached in one chain, such as
        // setAdService(ads).setGamesService(games). Each getter returns null until its setter has
        // run.
        this.gamesService = gamesService;
        return this;
    }

    /**
     * @return the adService
     */
    public final AdService getAdService() {
        return adService;
    }

    /**
     * @param adService the adService to set
     */
    public final GameApplication setAdService(AdService adService) {
        this.adService = adService;
        return this;
    }

    /**
     * @return the scoreBoard
     */
    public final ScoreBoard getScoreBoard() {
        return scoreBoard;
    }

    /**
     * @param scoreBoard the scoreBoard to set
     */
    public final GameApplication setScoreBoard(ScoreBoard scoreBoard) {
        this.scoreBoard = scoreBoard;
        return this;
    }

    /**
     * @return the analyticsTracker
     */
    public final AnalyticsTracker getAnalyticsTracker() {
        return analyticsTracker;
    }

    /**
     * @param analyticsTracker the analyticsTracker to set
     */
    public final GameApplication setAnalyticsTracker(AnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
        return this;
    }

    /**
     * @return the musicPlayer
     */
    public final MusicPlayer getMusicPlayer() {
        return musicPlayer;
    }

    /**
     * @param musicPlayer the musicPlayer to set
     */
    public final GameApplication setMusicPlayer(MusicPlayer musicPlayer) {
        this.musicPlayer = musicPlayer;
        return this;
    }

}
