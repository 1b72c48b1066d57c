// Stand-in for the Facebook SDK's LoginManager: a login answers on the main looper with a stand-in user who
// grants the asked permissions, sets the current token and calls the registered callback's onSuccess.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.m;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class LoginManager {
    public static final String USER_ID = "100000000000001";
    public static final String USER_NAME = "Test User";
    private static final LoginManager instance = new LoginManager();
    private m callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public final void registerCallback(CallbackManager callbackManager, m callback) {
        // Ignores callbackManager; the SDK registers the callback with it and delivers results
        // through onActivityResult.
        this.callback = callback;
    }

    public final void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn(permissions);
    }

    public final void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
        logIn(permissions);
    }

    public final void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    @SuppressWarnings("unchecked")
    private void logIn(final Collection<String> permissions) {
        // Opens no login dialog: every asked permission is granted, and cancel or error never
        // comes.
        new Handler(Looper.getMainLooper()).post(() -> {
            AccessToken current = AccessToken.getCurrentAccessToken();
            Set<String> granted = new HashSet<>(permissions);
            if (current != null) {
                granted.addAll(current.b);
            }
            AccessToken token = new AccessToken(USER_ID, granted);
            AccessToken.setCurrentAccessToken(token);
            if (callback != null) {
                callback.a(new w(token));
            }
        });
    }
}
