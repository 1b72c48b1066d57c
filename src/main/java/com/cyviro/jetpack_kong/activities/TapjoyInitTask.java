/*
 * Runs on the activity's handler when the remote config selects Tapjoy, turning SDK logging on by
 * the dev-mode flag and connecting with the app id and secret key from string resources.
 */
package com.cyviro.jetpack_kong.activities;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;
import com.tapjoy.TapjoyConnect;

final class TapjoyInitTask implements Runnable {
    final MainActivity activity;

    TapjoyInitTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TapjoyConnect.enableLogging(GameConstants.debugDevMode);
        TapjoyConnect.requestTapjoyConnect(this.activity, this.activity.getString(R.string.tapjoy_app_id), this.activity.getString(R.string.tapjoy_secret_key));
    }
}
