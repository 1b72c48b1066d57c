package com.cyviro.pure2d.game.services.store.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase whose data the store signed and the signature check passed.
 */
public final class Purchase {
    public final String sku;
    public final String token;

    public Purchase(String purchaseData) throws JSONException {
        final JSONObject json = new JSONObject(purchaseData);
        sku = json.getString("productId");
        token = json.getString("purchaseToken");
    }
}
