/*
 * Receives the in-app billing setup result passed from MainActivity.onCreate and only logs it: a
 * successful result gives a warning-level log, while a failed or null result falls through to the
 * error log.
 */
package com.cyviro.jetpack_kong.activities;

import android.util.Log;

import com.cyviro.pure2d.game.services.store.billing.BillingResult;
import com.cyviro.pure2d.game.services.billing.util.IabSetupListener;

final class BillingListener implements IabSetupListener {
    final MainActivity activity;

    BillingListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSetupFinished(BillingResult billingResult) {
        if (billingResult != null) {
            if (billingResult == null || billingResult.isSuccess()) {
                Log.w(MainActivity.TAG, "onServiceConnected!!! ");
                return;
            }
        }

        Log.e(MainActivity.TAG, "Problem setting up In-app Billing!");
    }
}
