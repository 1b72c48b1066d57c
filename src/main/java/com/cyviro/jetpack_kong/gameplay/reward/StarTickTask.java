/*
 * Runnable that calls the layer's tickListener; StarSprite schedules it only while one is set.
 */
package com.cyviro.jetpack_kong.gameplay.reward;

final class StarTickTask implements Runnable {
    final StarBurstLayer layer;

    StarTickTask(StarBurstLayer l) {
        layer = l;
    }

    @Override
    public final void run() {
        layer.tickListener.onTick();
    }
}
