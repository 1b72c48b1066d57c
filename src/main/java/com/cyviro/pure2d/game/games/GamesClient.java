/*
 * Connects the game to Google Play Games and reaches leaderboards and achievements by index into
 * the leaderboardIds and achievementIds passed to the superclass constructor. The constructor
 * builds client with this object registered on the builder as both its i and its j callback;
 * onConnected, onConnectionSuspended and onConnectionFailed appear below. Every operation first
 * tests client.d(), the value isSignedIn returns. The three show methods record a pending request
 * and call connect() when that test fails, and onConnected replays those requests. Sign-in
 * outcomes and completed quests reach the optional questListener.
 */
package com.cyviro.pure2d.game.games;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.g;
import com.google.android.gms.common.api.h;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.api.j;
import com.google.android.gms.common.api.n;
import com.google.android.gms.common.internal.as;
import com.google.android.gms.games.f;
import com.google.android.gms.games.quest.Quest;
import com.cyviro.pure2d.game.app.GameApplication;

import java.util.List;

/**
 * 
 * Google Game Services includes sign-in, leader board, achievement
 * 
 */
public final class GamesClient extends GamesBase implements i, j, com.google.android.gms.games.quest.d, GamesService {
	protected static final String TAG = GamesClient.class.getSimpleName();
	
	/**
	 * showQuests always passes questStatesAll; loadQuests takes whichever array the caller gives
	 * it.
	 */
	public static final int[] questStatesDefault = new int[] { 2 };
	public static final int[] questStatesAll = new int[] { 2, 3 };

	protected final g client;
    protected final Activity activity;
    /**
     * Set on the first connection failure that is handled, in either branch. While it stays true,
     * later failures only log and skip both the resolution and questListener.onSignInFailed.
     */
    protected boolean resolvingError = false;
    protected QuestListener questListener;

    /**
     * @param activity
     * @param leaderboardIds
     * @param achievementIds
     */
    public GamesClient(Activity activity, String[] leaderboardIds, String[] achievementIds) {
        super(leaderboardIds, achievementIds);

        this.activity = activity;

        // Create the Google Api Client with access to Games
        com.google.android.gms.games.g optionsBuilder = new com.google.android.gms.games.g((byte) 0);
        optionsBuilder.b = false;
        optionsBuilder.c = 17;
        f options = new f(optionsBuilder, (byte) 0);
        h builder = new h(this.activity).a((i) this).a((j) this);
        // register the Games API with its options and scopes
        com.google.android.gms.common.api.c gamesApi = com.google.android.gms.games.c.c;
        as.a(options, "Null options are not permitted for this Api");
        builder.b.put(gamesApi, options);
        List scopes = gamesApi.c;
        int size = scopes.size();
        for (int index = 0; index < size; index++) {
            builder.a.add(((Scope) scopes.get(index)).b);
        }
        Scope gamesScope = com.google.android.gms.games.c.b;
        builder.a.add(gamesScope.b);
        // client is final and built once. connect() calls its b() and every check calls its d(),
        // so all calls share this one instance.
        client = builder.b();
    }

    /**
     * @param questListener the questListener to set
     */
    @Override
    public final GamesClient setQuestListener(QuestListener questListener) {
        // Returns this so the call can be chained. Each use of the listener checks it for null, so
        // it may be left unset.
        this.questListener = questListener;
        return this;
    }

    /**
     * Connects the client (b()); onConnected then shows the screen waiting for sign-in
     */
    @Override
    public final void connect() {
        client.b();
    }

    /**
     * @return true if signed in
     */
    @Override
    public final boolean isSignedIn() {
        return client.d();
    }

    /*
     * ============ ===LEADER BOARD=== ============
     */
    /**
     * @param leaderboardIndex leader board index
     */
    @Override
    public final boolean showLeaderboard(int leaderboardIndex) {
        // When the check fails, the index is stored and connect() is started, and onConnected
        // calls this method again with that index. onConnected replays only stored indexes of 0 or
        // more.
        if (!client.d()) {
            // we're not connected
            Log.w(TAG, "GGS not signed in!");
            // store it
            pendingLeaderboard = leaderboardIndex;
            connect();
            return false;
        }

        // An index past the array returns false. A negative index takes the c.j.a form that has no
        // id, instead of looking up leaderboardIds.
        if (leaderboardIndex >= leaderboardIds.length) {
            return false;
        }

        try {
            if (leaderboardIndex < 0) {
                // The request codes 1001 here, 1002 for achievements and 0 for quests come back to
                // the activity's onActivityResult.
                activity.startActivityForResult(com.google.android.gms.games.c.j.a(client), 1001);
            } else {
                activity.startActivityForResult(com.google.android.gms.games.c.j.a(client, leaderboardIds[leaderboardIndex]), 1001);
            }
        } catch (SecurityException e) {
            Log.e(TAG, null, e);
        }
        // Returns true once the launch was attempted, even if a SecurityException was caught and
        // logged. The other actions below follow the same rule.
        return true;
    }

    /**
     * Display achievements, connect if required
     */
    @Override
    public final boolean showAchievements() {
        if (!client.d()) {
            // we're not connected
            Log.w(TAG, "GGS not signed in!");

            // store it
            pendingAchievements = 1;
            connect();
            return false;
        }

        try {
            activity.startActivityForResult(com.google.android.gms.games.c.g.a(client), 1002);
        } catch (SecurityException e) {
            Log.e(TAG, null, e);
        }

        return true;
    }

    @Override
    public final n<com.google.android.gms.games.a.g> loadLeaderboardScores(int leaderboardIndex) {
        // Returns null when the check fails, the index is past the array or a SecurityException is
        // caught; otherwise it returns c.j.b for that board's id.
        if (client.d() && leaderboardIndex < leaderboardIds.length) {
            try {
                return com.google.android.gms.games.c.j.b(client, leaderboardIds[leaderboardIndex]);
            } catch (SecurityException e) {
                Log.e(TAG, null, e);
            }
        }
        return null;
    }

    @Override
    public final boolean submitScore2(int leaderboardIndex, int score) {
        new StringBuilder("submitScore(): ").append(leaderboardIndex).append(", ").append(score);

        if (client.d() && leaderboardIndex < leaderboardIds.length) {
            try {
                com.google.android.gms.games.c.j.a(client, leaderboardIds[leaderboardIndex], score);
            } catch (SecurityException e) {
                Log.e(TAG, null, e);
            }
            return true;
        }

        return false;
    }

    /*
     * ============ ===ACHIEVEMENT=== ============
     */
    @Override
    public final boolean revealAchievement(int achievementIndex) {
        // A null, empty or too-short achievementIds array returns false before any lookup.
        if (!client.d() || achievementIds == null || achievementIds.length == 0 || achievementIndex >= achievementIds.length) {
            return false;
        }

        try {
            com.google.android.gms.games.c.g.a(client, achievementIds[achievementIndex]);
        } catch (SecurityException e) {
            Log.e(TAG, null, e);
        }
        return true;
    }

    @Override
    public final boolean unlockAchievement(int achievementIndex) {
        if (!client.d() || achievementIds == null || achievementIds.length == 0 || achievementIndex >= achievementIds.length) {
            return false;
        }

        try {
            com.google.android.gms.games.c.g.b(client, achievementIds[achievementIndex]);
        } catch (SecurityException e) {
            Log.e(TAG, null, e);
        }
        return true;
    }

    @Override
    public final boolean incrementAchievement(String achievementId, int stepGained) {
        // This takes the achievement id itself rather than an index, so it needs only the
        // connection check.
        if (!client.d()) {
            return false;
        }

        try {
            com.google.android.gms.games.c.i.a(client, achievementId, stepGained);
        } catch (SecurityException e) {
            Log.e(TAG, null, e);
        }
        return true;
    }

    /*
     * ============ ===QUESTS=== ============
     */
    @Override
    public final boolean showQuests() {
        if (!client.d()) {
            // we're not connected
            Log.w(TAG, "GGS not signed in!");

            // store it
            pendingQuests = 1;
            connect();
            return false;
        }

        try {
            // Passes questStatesAll rather than questStatesDefault and launches with request code
            // 0.
            Intent intent = com.google.android.gms.games.c.q.a(client, questStatesAll);
            activity.startActivityForResult(intent, 0);
        } catch (SecurityException e) {
            Log.e(TAG, null, e);
        }
        return true;
    }

    @Override
    public final boolean claimMilestone(Quest quest) {
        if (!client.d()) {
            return false;
        }

        try {
            com.google.android.gms.games.c.q.a(client, quest.b(), quest.i().b());
        } catch (SecurityException e) {
            Log.e(TAG, null, e);
        }
        return true;
    }

    @Override
    public final n<com.google.android.gms.games.quest.g> loadQuests(int[] questStates) {
        if (client.d()) {
            try {
                // Returns null when the check fails or a SecurityException is caught.
                return com.google.android.gms.games.c.q.b(client, questStates);
            } catch (SecurityException e) {
                Log.e(TAG, null, e);
            }
        }
        return null;
    }

    /*
     * ============ ===CALLBACKS=== ============
     */
    @Override
    public final void onConnected(Bundle connectionHint) {
        // now we can do something that requires a signed-in user

        if (pendingLeaderboard >= 0) {
            // process the data
            showLeaderboard(pendingLeaderboard);
            // reset
            pendingLeaderboard = -1;
        }

        // As with the leaderboard above, each slot at 0 or more is replayed and then reset to -1,
        // so a later reconnect does not open the screen again.
        if (pendingAchievements >= 0) {
            // process the data
            showAchievements();
            // reset
            pendingAchievements = -1;
        }

        if (pendingQuests >= 0) {
            // process the data
            showQuests();
            // reset
            pendingQuests = -1;
        }

        // register for quests
        com.google.android.gms.games.c.q.a(client, this);

        // questListener is optional; with none set, the sign-in event is dropped after the pending
        // work has run.
        if (questListener != null) {
            questListener.onSignedIn();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // A suspension is only logged. Pending requests and resolvingError stay as they are.
        Log.w(TAG, "onConnectionSuspended(): " + cause);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        Log.w(TAG, "onConnectionFailed(): " + result);

        if (!resolvingError) {
            // Resolvable failures launch their resolution with request code 1000, and an
            // unsendable intent connects again. Other failures show a message through the
            // application, whose context must be a GameApplication for the cast to hold.
            if (result.a()) {
                try {
                    // The flag is set before the resolution launches, so a failure reported while
                    // it is open is not resolved a second time.
                    resolvingError = true;
                    // Start an Activity that tries to resolve the error
                    result.a(activity, 1000);
                } catch (IntentSender.SendIntentException e) {
                    client.b();
                }
            } else {
                ((GameApplication) activity.getApplicationContext()).a("Google Game Service sign-in failed!", 1000);
                resolvingError = true;
            }

            if (questListener != null) {
                questListener.onSignInFailed();
            }
        }
    }

    @Override
    public final void a(Quest quest) {
        new StringBuilder("onQuestCompleted(): ").append(quest);

        if (questListener != null) {
            questListener.onQuestCompleted(quest);
        }
    }

}
