/*
 * Lists the grid item kinds. While the enum initialises, each constant other than NONE fetches its
 * texture through s.a().e.a, using the items clip path and its lowercase name. isChainable marks
 * coins and barrels, the two types that highlight and chain through ItemSlot.
 */
package com.cyviro.jetpack_kong.game.layer.items;

import com.funzio.pure2D.k.s;
import com.cyviro.jetpack_kong.assets.AssetPaths;

public enum ItemType {
    NONE, BARREL, BLOCK, COIN, STAR, GEM;

    public final String key;
    public final com.funzio.pure2D.b.c texture;

    private ItemType() {
        key = name().toLowerCase();
        // NONE gets a null texture; ItemSlot only reads texture for spawns that are not NONE.
        if ("none".equalsIgnoreCase(key)) {
            texture = null;
        } else {
            texture = s.a().e.a(AssetPaths.clipPath("items"), false, key);
        }
    }

    public final boolean isChainable() {
        return this == ItemType.COIN || this == ItemType.BARREL;
    }
}
