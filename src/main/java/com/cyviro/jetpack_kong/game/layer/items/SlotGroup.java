/*
 * Builds a row of five ItemSlots placed left to right. When the group accepts an ItemRow, it hands
 * spawn i to slot i, or null to all five for the null lead-in rows GridLayer leaves.
 */
package com.cyviro.jetpack_kong.game.layer.items;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.layer.ItemGroup;

/**
 * One grid row of five ItemSlots, fifthInnerWidth apart from gridStartX.
 */
public class SlotGroup extends ItemGroup {
    public SlotGroup() {
        super();
        d(GameConstants.scaledWidth, GameConstants.quarterUnit400);

        // create slots
        float slotX = GameConstants.gridStartX;
        ItemSlot slot;
        for (int i = 0; i < 5; i++) {
            slot = new ItemSlot();
            slot.a(slotX, GameConstants.halfQuarterUnit400);

            a(slot);

            slotX += GameConstants.fifthInnerWidth;
        }
    }

    @Override
    public final boolean a(int index, Object item) {
        final ItemRow row = (ItemRow) item;
        // Slots are only reassigned when the base class accepts the row; otherwise false is
        // returned and the slots keep their spawns.
        if (super.a(index, row)) {
            for (int i = 0; i < 5; i++) {
                ((ItemSlot) R.get(i)).setSpawn(row != null ? row.spawns[i] : null);
            }

            return true;
        }

        return false;
    }
}
