/*
 * Deferred collection of a neighbouring slot. bind records the slot and its current spawn, and run
 * collects only if the slot still shows that same spawn; otherwise it just clears the recorded
 * spawn. Rebinding before run sets the previously recorded spawn to NONE, so each callback carries
 * one pending cell at a time.
 */
package com.cyviro.jetpack_kong.game.layer.items;

final class SlotCallback implements Runnable {
    private ItemSlot slot;
    private ItemSpawn spawn;

    public final SlotCallback bind(ItemSlot slot) {
        if (spawn != null) {
            spawn.type = ItemType.NONE;
        }

        this.slot = slot;
        this.spawn = slot.spawn;

        return this;
    }

    @Override
    public final void run() {
        if (spawn != null) {
            // The identity check catches a slot that has since been handed another row's spawn.
            if (slot.spawn == spawn) {
                slot.collect();
            } else {
                spawn.type = ItemType.NONE;
            }

            // Clearing spawn makes a repeated run do nothing until the next bind.
            spawn = null;
        }
    }
}
