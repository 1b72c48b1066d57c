/*
 * Receives the billing set-up result once the service is bound and checked.
 */
package com.cyviro.pure2d.game.services.billing.util;

import com.cyviro.pure2d.game.services.store.billing.BillingResult;

public interface IabSetupListener {
    public void onSetupFinished(BillingResult result);
}
