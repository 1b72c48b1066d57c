package com.cyviro.pure2d.game.services.store.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The product details found by a query, by sku.
 */
public final class Inventory {
    public final Map<String, SkuDetails> skuMap = new HashMap<String, SkuDetails>();
}
