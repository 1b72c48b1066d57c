// Stand-in for Google Play Services' ConnectionResult: a() is hasResolution, a(Activity, int) is
// startResolutionForResult. The stand-in client never fails, so none is made by it.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public final class ConnectionResult {
    public final int statusCode;
    private final PendingIntent resolution;

    public ConnectionResult(int statusCode, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public final boolean a() {
        return resolution != null;
    }

    public final void a(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
    }

    @Override
    public final String toString() {
        return "ConnectionResult{statusCode=" + statusCode + "}";
    }
}
