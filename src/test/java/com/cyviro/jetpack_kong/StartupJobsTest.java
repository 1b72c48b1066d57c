/*
 * Drives the jobs the app runs around start-up: the first-launch shortcut, launch counting with ad
 * and billing setup, a forced update from remote config, the hourly alarm and its notification,
 * the reboot and install-referrer broadcasts, restoring backed-up prefs, and pausing and resuming
 * a run. Each test works on the application instance Robolectric creates for it, and on that
 * instance's GameContext. Broadcasts and alarm sends only take effect once the main looper has
 * been idled, so every one of them is followed by an idle before anything is asserted.
 */
package com.cyviro.jetpack_kong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.backup.BackupManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.MotionEvent;

import com.cyviro.jetpack_kong.activities.Game;
import com.cyviro.jetpack_kong.activities.MainActivity;
import com.cyviro.jetpack_kong.dialog.ForceUpdateDialog;
import com.cyviro.jetpack_kong.dialog.ResumeDialog;
import com.cyviro.jetpack_kong.gameplay.GameScreen;
import com.cyviro.pure2d.game.ads.AdManager;
import com.cyviro.pure2d.game.services.billing.store.BillingManager;
import com.android.vending.billing.InAppBillingService;
import com.funzio.pure2D.DisplayObject;
import com.vungle.publisher.VunglePub;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {
    /**
     * Both fields are read when the test instance is built, after Robolectric has already run the
     * application's onCreate. The cast to GameContext gives direct access to its preferences and
     * editor fields.
     */
    private final JetpackKongApplication app = JetpackKongApplication.getInstance();
    private final GameContext prefs = (GameContext) app.prefs;

    /**
     * Returns the next alarm the shadow AlarmManager holds, or null if none is scheduled, so
     * callers that read interval or operation need an alarm to have been set first.
     */
    private ShadowAlarmManager.ScheduledAlarm alarm() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
    }

    @Test
    public void processStartStoresTheUdidAndAddsTheShortcutOnlyOnce() {
        // The first onCreate has already stored the UDID, registered five modes and broadcast the
        // shortcut intent, which has to be the first broadcast sent.
        assertEquals(app.udid, prefs.preferences.getString("UDID", null));
        assertEquals(5, app.modes.size());
        final List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", sent.get(0).getAction());
        assertFalse(prefs.preferences.getBoolean("FIRST_LAUNCH", true));
        // Clearing the recorded broadcasts means the empty check below sees only what the second
        // onCreate sent, now that FIRST_LAUNCH is stored as false.
        shadowOf(app).clearBroadcastIntents();
        app.onCreate(); // the next process start, on the stored prefs
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    @Test
    public void openingTheGameCountsTheLaunchAndSetsUpAdsBillingAndTheAlarm() {
        // a store with the billing stand-in to bind
        final Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        // The billing component is registered as a service, given an intent filter for the bind
        // action, and set as the binder returned for that intent. All three are needed for the
        // bind to succeed, and a successful bind is what sets helper.setupDone.
        final ComponentName store = new ComponentName("com.android.vending", InAppBillingService.class.getName());
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store, new IntentFilter(bind.getAction()));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, store,
                Robolectric.setupService(InAppBillingService.class).onBind(bind));
        final Game game = new Game();
        // A single Game gives a launch count of 1. Building MainActivity again below raises it to
        // 2, so each activity create counts one launch.
        assertEquals(1, prefs.getLaunchCount());
        assertNotNull(Game.banner(game.activity.getWindow().getDecorView()));
        assertTrue(app.getAdService() instanceof AdManager);
        assertTrue(((BillingManager) app.getMusicPlayer()).helper.setupDone);
        assertTrue(VunglePub.getInstance().isAdPlayable());
        assertEquals(DateUtils.HOUR_IN_MILLIS, alarm().interval);

        // ADS_PURCHASED is committed before the second activity is created, so that activity's
        // window carries no banner even though its launch is still counted.
        prefs.editor.putBoolean("ADS_PURCHASED", true);
        prefs.commitChanges();
        final MainActivity again = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(2, prefs.getLaunchCount());
        assertNull(Game.banner(again.getWindow().getDecorView()));
    }

    @Test
    public void aForcedUpdateShowsTheUpdateDialogWhoseButtonOpensTheAppUrl() throws Exception {
        // The config body is passed in directly. AD_INTERSTITIAL_TIME_GAP shows up as 60000 in
        // prefs, which proves the body was read and stored, and FORCE_UPDATE puts
        // ForceUpdateDialog on top.
        ConfigServer.start(ConfigServer.PORT, "{\"FORCE_UPDATE\": 1, \"APP_URL\": \"https://example.com/new\", \"AD_INTERSTITIAL_TIME_GAP\": 60000}".getBytes());
        try {
            final Game game = new Game();
            assertEquals(60000, prefs.preferences.getInt("AD_INTERSTITIAL_TIME_GAP", 0));
            assertTrue(game.top() instanceof ForceUpdateDialog);
            // The update button starts an ACTION_VIEW intent on the APP_URL taken from the config
            // body.
            game.tap("btnUpdate");
            final Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://example.com/new", opened.getDataString());
        } finally {
            ConfigServer.stop();
        }
    }

    @Test
    public void theAlarmPostsTheDailyRewardNotificationOnlyWhenNotificationsAreOn() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(25)); // the reward is due
        // The clock is moved ahead before the alarm is set, and both sends below go through the
        // same scheduled PendingIntent. The only difference between the two sends is
        // NOTIFICATION_ENABLED.
        app.setAlarm(0);
        final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        prefs.editor.putBoolean("NOTIFICATION_ENABLED", false);
        prefs.commitChanges();
        // With notifications off, the send posts nothing at all.
        alarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        prefs.editor.putBoolean("NOTIFICATION_ENABLED", true);
        prefs.commitChanges();
        alarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        final Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Collect your daily reward!", shadowOf(notification).getContentTitle());
        // A successful post also records a positive notified time.
        assertTrue(prefs.getNotifiedTime() > 0);
    }

    @Test
    public void afterARebootTheHourlyAlarmIsSetAgain() {
        // The reboot broadcast has to put back an hourly alarm aimed at AlarmReceiver.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DateUtils.HOUR_IN_MILLIS, alarm().interval);
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm().operation).getSavedIntent().getComponent().getClassName());
    }

    /**
     * Sends the install-referrer broadcast and idles the main looper so the receiver has run
     * before the caller asserts anything.
     */
    private void referrer(String referrer) {
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theGet100ReferrerRaisesTheGemsToAHundredAndTheFirstReferrerIsKept() {
        // The ordinary referrer "friend" leaves gems at the starting 10 and is stored. GET_100
        // then sets GEMS to 100 rather than adding to it (10 would have become 110), and REFERRER
        // stays "friend".
        referrer("friend");
        assertEquals(10, prefs.getGems());
        assertEquals("friend", prefs.preferences.getString("REFERRER", ""));
        referrer("GET_100");
        assertEquals(100, prefs.preferences.getInt("GEMS", 0));
        assertEquals("friend", prefs.preferences.getString("REFERRER", ""));
    }

    @Test
    public void theRestoredPrefsFileIsWhatTheGameReads() {
        final Game game = new Game();
        prefs.setGems(40);
        // Stopping the controller after setGems(40) is what marks backup data as changed.
        game.controller.pause().stop();
        assertTrue(shadowOf(new BackupManager(app)).isDataChanged());
        // the agent's helper backs up the prefs file "jetpack_kong"; a restore writes it back
        final SharedPreferences file = app.getSharedPreferences("jetpack_kong", Context.MODE_PRIVATE);
        // The prefs file is copied while gems are 40. The copy is the snapshot written back below.
        final Map<String, ?> backup = new HashMap<>(file.getAll());
        // Gems are set to 5 after the snapshot, and the counter shows "5", so the later "40" can
        // only come from the restore.
        prefs.setGems(5);
        game.controller.start().resume();
        game.idle(500);
        assertEquals("5", Game.texts(game.find("currencyGem")).get(0));

        final SharedPreferences.Editor restore = file.edit().clear();
        for (Map.Entry<String, ?> entry : backup.entrySet()) {
            // Each value is written back with putString, so this assumes every entry in the file
            // is a String; any other type would fail the cast.
            restore.putString(entry.getKey(), (String) entry.getValue());
        }
        restore.commit();
        // The file is rewritten first and onRestoreFinished runs afterwards. It must make the
        // running game re-read the file, which brings both the available gems and the counter back
        // to 40.
        Robolectric.buildBackupAgent(PreferenceBackupAgent.class).create().get().onRestoreFinished();
        game.idle(500);
        assertEquals(40, prefs.getAvailableGems());
        assertEquals("40", Game.texts(game.find("currencyGem")).get(0));
    }

    @Test
    public void leavingMidRunPausesItAndComingBackRefreshesAndReloadsTheSounds() {
        prefs.editor.putBoolean("MODE_PURCHASED_1", true);
        prefs.commitChanges();
        final Game game = new Game();
        game.tap("btnEndless");
        // The touch after tapping Endless starts the run; the assertion below confirms the run
        // state is started.
        game.touch(MotionEvent.ACTION_DOWN, 320, 300);
        game.idle(500);
        final GameScreen play = game.scene().playPage;
        assertTrue(play.state.isStarted());
        game.controller.pause().stop();
        assertEquals(0, app.getGameScene().a(11));
        // Gems are changed to 50 while the activity is stopped. After resume, the run sits paused
        // behind ResumeDialog and the main page's counter already reads "50".
        prefs.setGems(50);
        game.controller.start().resume();
        game.idle(500);
        assertTrue(play.state.isPaused());
        assertTrue(game.top() instanceof ResumeDialog);
        assertTrue(app.getGameScene().a(11) != 0);
        assertEquals("50", Game.texts((DisplayObject) game.scene().mainPage.a("currencyGem")).get(0));
    }
}
