package com.cyviro.pure2d.game.services.scores;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.ae;
import com.facebook.login.LoginManager;
import com.facebook.m;
import com.facebook.share.widget.AppInviteDialog;

import java.util.Arrays;

/**
 * 
 * Friends' scores on Facebook: log-in, permissions, the app's score list, publishing the
 * player's score and app invites
 * 
 */
public class ScoreBoard {
    protected final Activity activity;
    protected final String appId;
    protected final String appUrl;
    protected final String bannerUrl;
    protected final CallbackManager callbackManager = new CallbackManager();

    /**
     * @param appUrl the app link the invites carry
     * @param bannerUrl the preview image of the invites
     */
    public ScoreBoard(Activity activity, String appId, String appUrl, String bannerUrl) {
        this.activity = activity;
        this.appId = appId;
        this.appUrl = appUrl;
        this.bannerUrl = bannerUrl;
    }

    /**
     * @return true when logged in
     */
    public static boolean isLoggedIn(Context context) {
        return AccessToken.getCurrentAccessToken() != null;
    }

    /**
     * @return true when logged in with all the given permissions
     */
    public static boolean hasPermissions(String[] permissions) {
        final AccessToken token = AccessToken.getCurrentAccessToken();
        return token != null && token.b.containsAll(Arrays.asList(permissions));
    }

    public static String getPictureUrl(String userId, String query) {
        return "https://graph.facebook.com/" + userId + "/picture?" + query;
    }

    /**
     * Publishes the logged-in player's score to the app's score list.
     * 
     * @param callback may be null
     */
    public static void publishScore(int score, ae callback) {
        final Bundle parameters = new Bundle();
        parameters.putString("score", Integer.toString(score));
        new GraphRequest(AccessToken.getCurrentAccessToken(), "me/scores", parameters, "POST", callback).executeAsync();
    }

    /**
     * The login result comes back through the activity.
     */
    public final CallbackManager getSessionHelper() {
        return callbackManager;
    }

    /**
     * Logs in with the friends permission.
     */
    public final void login(m callback) {
        LoginManager.getInstance().registerCallback(callbackManager, callback);
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("user_friends"));
    }

    public final void requestPublishPermission(m callback) {
        LoginManager.getInstance().registerCallback(callbackManager, callback);
        LoginManager.getInstance().logInWithPublishPermissions(activity, Arrays.asList("publish_actions"));
    }

    public final void logout() {
        LoginManager.getInstance().logOut();
    }

    /**
     * Requests the scores of the app's players; the body is {"data":[{"user":{"id","name"},"score"}]}.
     */
    public final void requestFriendsScores(ae callback) {
        new GraphRequest(AccessToken.getCurrentAccessToken(), appId + "/scores", null, "GET", callback).executeAsync();
    }

    public final void inviteFriends() {
        AppInviteDialog.show(activity, appUrl, bannerUrl);
    }
}
