package com.cyviro.pure2d.game.services.store.billing;

public interface PurchaseListener {
    /**
     * @param purchase the verified purchase; null on failure unless the item is already owned
     */
    public void onPurchaseFinished(BillingResult result, Purchase purchase);
}
