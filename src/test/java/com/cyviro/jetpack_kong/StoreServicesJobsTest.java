/*
 * Tests the store, Play Games, Facebook, share and remove-ads flows against the services the tests
 * install on the device. Helpers chain into the scenarios: installBilling puts two gem packs on
 * the device for buy to pick by index, crash plays a run to the game-over dialog, and lastStarted
 * drains the activities started for a result. offerRemoveAds builds on crash to reach the
 * remove-ads offer. Gem counts are checked against the starting 10, and where they should not
 * change they must stay at exactly that.
 */
package com.cyviro.jetpack_kong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.android.vending.billing.IInAppBillingService;
import com.android.vending.billing.InAppBillingService;
import com.cyviro.jetpack_kong.activities.Game;
import com.cyviro.jetpack_kong.dialog.FriendsLeaderboardDialog;
import com.cyviro.jetpack_kong.dialog.GameOverDialog;
import com.cyviro.jetpack_kong.dialog.QuestCompletedDialog;
import com.cyviro.jetpack_kong.dialog.RemoveAdsDialog;
import com.cyviro.jetpack_kong.dialog.SaveKongDialog;
import com.cyviro.jetpack_kong.dialog.StoreDialog;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.share.widget.AppInviteDialog;
import com.funzio.pure2D.DisplayObject;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.c;
import com.google.android.gms.games.quest.Milestone;
import com.google.android.gms.games.quest.Quest;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreServicesJobsTest {
    /**
     * Read once per test, after Robolectric has created the application. The cast gives access to
     * the preferences and editor fields of GameContext.
     */
    private final JetpackKongApplication app = JetpackKongApplication.getInstance();
    private final GameContext prefs = (GameContext) app.prefs;

    /** Puts the billing service stand-in on the device, as the Play Store would be, with two gem packs. */
    private static IInAppBillingService installBilling() throws Exception {
        final Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        final ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = InAppBillingService.class.getName();
        // The resolve info lets the app find the service for the bind intent. The component and
        // binder set next let that bind actually connect.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(bind, info);
        final InAppBillingService service = Robolectric.setupService(InAppBillingService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name), service.onBind(bind));
        // The SKUs are added in this order, so list index 0 in buy is gems_100 and index 1 is
        // gems_500.
        InAppBillingService.addSku("gems_100", "$0.99", "100 gems", "A pouch of gems");
        InAppBillingService.addSku("gems_500", "$3.99", "500 gems", "A bag of gems");
        // Wraps the same service's binder, so a test can query purchases the way the app would.
        return IInAppBillingService.Stub.asInterface(service.onBind(bind));
    }

    /** Opens the store and taps Buy on the given pack; returns the store's buy screen request. */
    private static ShadowActivity.IntentSenderRequest buy(Game game, int pack) {
        game.tap("btnStore");
        game.idle(500);
        // Taps the Buy button of the list entry at the given index. The last IntentSenderRequest
        // carries the request code that the test later feeds back through callOnActivityResult.
        game.tap((DisplayObject) Game.children(game.find("list")).get(pack).a("btnBuy"));
        return shadowOf(game.activity).getLastIntentSenderRequest();
    }

    /** Holds the touch until Kong crashes (declining a save from 100 m on) and the game-over dialog shows. */
    private static void crash(Game game) {
        game.touch(MotionEvent.ACTION_DOWN, 320, 300);
        // Polls in 250 ms steps for up to 20000 ms, which is at most 80 steps, declining each save
        // offer along the way. If GameOverDialog never appears, the loop simply ends and nothing
        // here fails.
        for (int t = 0; t < 20000 && !(game.top() instanceof GameOverDialog); t += 250) {
            game.idle(250);
            if (game.top() instanceof SaveKongDialog) {
                game.tap("btnIgnore");
            }
        }
        // The touch is released and the game idled for 2500 ms so the game-over dialog has settled
        // before the caller taps on it.
        game.touch(MotionEvent.ACTION_UP, 320, 300);
        game.idle(2500);
    }

    /** The last activity started, with its request code. */
    private static ShadowActivity.IntentForResult lastStarted(Game game) {
        // Reading the queue empties it, so the method returns null when nothing was started, and a
        // later call sees only newer starts.
        ShadowActivity.IntentForResult last = null;
        for (ShadowActivity.IntentForResult next; (next = shadowOf(game.activity).getNextStartedActivityForResult()) != null; ) {
            last = next;
        }
        return last;
    }

    /**
     * Looks up the count stored under the resource string's text; a missing entry counts as 0.
     */
    private long eventCount(int id) {
        final Long count = c.i.counts.get(app.getString(id));
        return count == null ? 0 : count;
    }

    @Test
    public void theStoreShowsThePacksAndAnUnpaidPurchaseAddsNothing() throws Exception {
        installBilling();
        final Game game = new Game();
        final ShadowActivity.IntentSenderRequest request = buy(game, 0);
        // The open dialog lists description, gem amount and price for both packs.
        assertTrue(Game.texts(game.top()).containsAll(Arrays.asList("A pouch of gems", "100", "$0.99", "A bag of gems", "500", "$3.99")));

        // the buy screen closes without payment
        shadowOf(game.activity).callOnActivityResult(request.requestCode, Activity.RESULT_CANCELED, null);
        game.idle(500);
        assertEquals("The transaction failed.", ShadowToast.getTextOfLatestToast());
        assertEquals(10, prefs.getAvailableGems());
    }

    @Test
    public void aPaidPurchaseStillHasToPassTheLicenceKeyCheck() throws Exception {
        final IInAppBillingService billing = installBilling();
        final Game game = new Game();
        final ShadowActivity.IntentSenderRequest request = buy(game, 1);

        // the test pays; the stand-in signs nothing, and google_license_key "none" verifies no signature
        final String data = InAppBillingService.pay(app.getPackageName(), "gems_500", "c2lnbmF0dXJl");
        shadowOf(game.activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", data).putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl"));
        game.idle(500);
        assertEquals("The transaction failed.", ShadowToast.getTextOfLatestToast());
        assertEquals(10, prefs.getAvailableGems());
        // The purchase is owned in the billing service, yet no gems were credited, because the app
        // rejected the result.
        final Bundle owned = billing.getPurchases(3, app.getPackageName(), "inapp", null);
        assertTrue(owned.getStringArrayList("INAPP_PURCHASE_ITEM_LIST").contains("gems_500"));
    }

    @Test
    public void withoutABillingServiceTheStoreSaysSoAndListsNothing() {
        final Game game = new Game();
        game.tap("btnStore");
        game.idle(500);
        assertTrue(game.top() instanceof StoreDialog);
        assertTrue(Game.children(game.find("list")).isEmpty());
        assertTrue(com.a.a.a_2.log.contains(Log.ERROR + " StoreDialog: Error Querying Inventory!"));
        assertEquals(10, prefs.getAvailableGems());
    }

    @Test
    public void aFreeGemsVideoAddsTheRewardGems() {
        final Game game = new Game();
        game.tap("btnStore");
        game.idle(500);
        game.tap("btnFree");
        game.idle(1000);
        assertTrue(game.top() instanceof StoreDialog);
        // The free video adds the tracker's daily reward to the starting 10. With the default
        // reward of 10, that gives 10 + 10 = 20, which is the "20" checked next.
        assertEquals(10 + app.tracker.getDailyRewardGems(), prefs.getAvailableGems());
        assertEquals("20", Game.texts(game.find("currencyGem")).get(0));
    }

    @Test
    public void leaderboardsAchievementsAndQuestsOpenThePlayGamesScreens() {
        final Game game = new Game();
        final String[] buttons = {"btnLeaderboards", "btnAchievements", "btnQuests"};
        // Buttons, expected actions and request codes are matched by index, and each tap is read
        // back through lastStarted.
        final String[] actions = {"com.google.android.gms.games.VIEW_LEADERBOARDS", "com.google.android.gms.games.VIEW_ACHIEVEMENTS",
                "com.google.android.gms.games.SHOW_QUESTS"};
        final int[] requests = {1001, 1002, 0};
        for (int i = 0; i < buttons.length; i++) {
            game.tap(buttons[i]);
            game.idle(200);
            final ShadowActivity.IntentForResult started = lastStarted(game);
            assertEquals(actions[i], started.intent.getAction());
            assertEquals(requests[i], started.requestCode);
        }
    }

    @Test
    public void aCompletedQuestIsShownAndClaimed() {
        prefs.editor.putBoolean("MODE_PURCHASED_1", true).commit();
        final Game game = new Game();
        // The milestone needs 3 and carries a reward of 25 gems. Once the event is reported with 3
        // and the game has idled, MISC_HIGH_SCORE_QUEST is set to 1.
        final Milestone milestone = new Milestone("job15-m", "job15-event", 3, "{\"gems\":25}".getBytes());
        c.q.add(new Quest("job15-quest", "Fly three times", 3, milestone));
        c.i.a(null, "job15-event", 3);
        game.idle(200);
        assertEquals(1, prefs.preferences.getInt("MISC_HIGH_SCORE_QUEST", 0));

        // it waits for the main menu to show again: a run, paused, back to the menu
        game.tap("btnEndless");
        game.idle(500);
        game.touch(MotionEvent.ACTION_DOWN, 320, 300);
        game.idle(300);
        game.tap("btnPause");
        game.idle(500);
        game.tap("btnMenu");
        game.idle(500);
        assertTrue(game.top() instanceof QuestCompletedDialog);
        assertTrue(Game.texts(game.top()).containsAll(Arrays.asList("Quest completed!", "Fly three times", "25")));
        // Gems are read just before claiming, so the check below asserts exactly 25 more and that
        // the milestone is marked claimed.
        final int gems = prefs.getAvailableGems();
        game.tap("btnClaim");
        game.idle(500);
        assertTrue(milestone.isClaimed());
        assertEquals(gems + 25, prefs.getAvailableGems());
    }

    @Test
    public void friendsLogInSeeTheirScoresAndInvite() {
        // The current token is cleared so tapping Friends has to log in, which stores
        // LoginManager.USER_ID as FACEBOOK_ID. A friend score of 80 is posted beforehand so the
        // leaderboard has an entry to show.
        AccessToken.setCurrentAccessToken(null);
        final Bundle score = new Bundle();
        score.putString("score", "80");
        new GraphRequest(new AccessToken("job15-friend", Collections.singleton("publish_actions")), "me/scores", score, "POST", null).executeAsync();
        final Game game = new Game();
        game.tap("btnFriends");
        game.idle(1000);
        assertEquals(LoginManager.USER_ID, prefs.preferences.getString("FACEBOOK_ID", null));
        assertTrue(game.top() instanceof FriendsLeaderboardDialog);
        final List<String> shown = Game.texts(game.top());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("80", "10")));

        // The invite must record the app and banner links as the latest invite and raise the
        // invite event count by exactly 1.
        final long invites = eventCount(R.string.gg_event_invite_friend);
        game.tap("btnInvite");
        game.idle(200);
        assertEquals("https://example.com/jetpack-kong https://example.com/jetpack-kong/banner.png",
                AppInviteDialog.invites.get(AppInviteDialog.invites.size() - 1));
        assertEquals(invites + 1, eventCount(R.string.gg_event_invite_friend));
    }

    @Test
    public void aResultIsSharedWithTheAndroidShare() {
        prefs.editor.putBoolean("MODE_PURCHASED_1", true).commit();
        final Game game = new Game();
        game.tap("btnEndless");
        game.idle(500);
        crash(game);
        // Drains the activities started during the run, so the next lastStarted returns the share
        // intent.
        lastStarted(game);
        game.tap("btnShare");
        game.idle(200);
        final Intent share = lastStarted(game).intent;
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Jetpack Kong", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(GameConstants.appUrl, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("image/png", share.getType());
        // The image goes out as a content URI with type image/png, alongside the app URL as the
        // text.
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    /** Two runs of Endless (the first retry of a mode skips the offer); the config loads an interstitial. */
    private Game offerRemoveAds() throws Exception {
        prefs.editor.putBoolean("MODE_PURCHASED_1", true).commit();
        // The config server runs only while Game is built, so the config, including the
        // interstitial set-up, must be fetched during construction.
        ConfigServer.start(ConfigServer.PORT);
        final Game game;
        try {
            game = new Game();
        } finally {
            ConfigServer.stop();
        }
        game.tap("btnEndless");
        game.idle(500);
        crash(game);
        game.tap("btnRestart");
        game.idle(500);
        crash(game);
        game.tap("btnRestart");
        game.idle(500);
        // The offer appears only after the second restart.
        assertTrue(game.top() instanceof RemoveAdsDialog);
        return game;
    }

    @Test
    public void removingAdsSpendsTheGemsAndHidesTheBanner() throws Exception {
        prefs.setGems(310);
        final Game game = offerRemoveAds();
        // The same AdView instance is checked before and after, so removing ads hides the banner
        // (GONE) rather than taking it off the window.
        final AdView banner = Game.banner(game.activity.getWindow().getDecorView());
        assertEquals(View.VISIBLE, banner.getVisibility());
        game.tap("btnRemove");
        game.idle(500);
        // Starting from 310 gems, removing ads records 300 gems spent and sets ads as purchased.
        assertEquals(300, prefs.getGemsSpent());
        assertTrue(prefs.isAdsPurchased());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void removingAdsWithTooFewGemsOpensTheStore() throws Exception {
        // With the starting 10 gems, too few for the 300 that removing ads costs, tapping Remove
        // opens the store instead. Nothing is spent and ads stay on.
        final Game game = offerRemoveAds();
        game.tap("btnRemove");
        game.idle(500);
        assertTrue(game.top() instanceof StoreDialog);
        assertEquals(0, prefs.getGemsSpent());
        assertTrue(!prefs.isAdsPurchased());
    }
}
