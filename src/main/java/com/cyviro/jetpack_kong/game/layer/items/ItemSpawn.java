/*
 * Mutable record of one grid cell: its row, seat 0–4, item type and progress, all replaced
 * together by set; ItemSlot and SlotCallback clear a cell by setting type to NONE in place.
 */
package com.cyviro.jetpack_kong.game.layer.items;

public final class ItemSpawn {
    public ItemRow row;
    public int index;

    public ItemType type;
    public float progress;

    public final void set(ItemRow row, int index, ItemType type, float progress) {
        this.row = row;
        this.index = index;
        this.type = type;
        this.progress = progress;
    }
}
