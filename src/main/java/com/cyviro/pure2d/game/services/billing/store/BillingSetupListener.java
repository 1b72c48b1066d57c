package com.cyviro.pure2d.game.services.billing.store;

import com.cyviro.pure2d.game.services.billing.util.IabSetupListener;
import com.cyviro.pure2d.game.services.store.billing.BillingResult;

/**
 * Lets go of the billing service when set-up fails, then passes the result on.
 */
public final class BillingSetupListener implements IabSetupListener {
    final BillingManager manager;
    final IabSetupListener next;

    public BillingSetupListener(BillingManager manager, IabSetupListener next) {
        this.manager = manager;
        this.next = next;
    }

    @Override
    public final void onSetupFinished(BillingResult result) {
        if (!result.isSuccess()) {
            manager.release();
        }
        next.onSetupFinished(result);
    }
}
