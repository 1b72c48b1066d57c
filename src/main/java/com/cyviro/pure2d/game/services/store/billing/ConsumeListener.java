/*
 * Receives the result of consuming a purchase passed to MusicPlayer.consume.
 */
package com.cyviro.pure2d.game.services.store.billing;

public interface ConsumeListener {
    public void onConsumeFinished(BillingResult result);
}
