/*
 * Once the service is bound, asks it whether in-app purchases are supported for this package,
 * records the answer on the helper and reports it to the listener as a BillingResult. A disconnect
 * clears the service and the set-up flag without telling the listener.
 */
package com.cyviro.pure2d.game.services.billing.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.cyviro.pure2d.game.services.store.billing.BillingResult;

/**
 * Finishes the helper's set-up once the billing service is bound: in-app billing version 3 must be
 * supported for this package.
 */
public final class IabServiceConnection implements ServiceConnection {
    final IabHelper helper;
    final IabSetupListener listener;

    public IabServiceConnection(IabHelper helper, IabSetupListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        // A helper disposed before the bind completed keeps no service, and its listener gets no
        // result.
        if (helper.disposed) {
            return;
        }
        helper.service = IInAppBillingService.Stub.asInterface(binder);
        int response;
        try {
            response = helper.service.isBillingSupported(3, helper.context.getPackageName(), "inapp");
        } catch (RemoteException e) {
            // A failed remote call is reported as response 6, the store's error code.
            response = 6;
        }
        helper.setupDone = response == 0;
        listener.onSetupFinished(new BillingResult(response, response == 0 ? "Setup successful." : "In-app billing v3 not supported."));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        helper.service = null;
        helper.setupDone = false;
    }
}
