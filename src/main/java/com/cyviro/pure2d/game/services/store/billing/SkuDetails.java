package com.cyviro.pure2d.game.services.store.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product as the store describes it; price is the formatted local price.
 */
public final class SkuDetails {
    public final String sku;
    public final String price;
    public final String description;

    public SkuDetails(String detailsJson) throws JSONException {
        final JSONObject json = new JSONObject(detailsJson);
        sku = json.getString("productId");
        price = json.getString("price");
        description = json.optString("description");
    }
}
