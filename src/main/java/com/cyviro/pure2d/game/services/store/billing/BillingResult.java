package com.cyviro.pure2d.game.services.store.billing;

/**
 * A billing response code as the store gives it (0 = OK, 1 = user canceled, 3 = billing
 * unavailable, 6 = error, 7 = item already owned, 8 = item not owned) and a message.
 */
public final class BillingResult {
    public final int response;
    public final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public final boolean isSuccess() {
        return response == 0;
    }

    @Override
    public final String toString() {
        return "BillingResult: " + response + " " + message;
    }
}
