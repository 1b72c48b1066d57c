/*
 * Runnable RescueEffect hands to a() on a hit or when its mover ends; running it calls u().
 */
package com.cyviro.jetpack_kong.obstacle;

final class RescueRecycleTask implements Runnable {
    final RescueEffect effect;

    RescueRecycleTask(RescueEffect rescueEffect) {
        effect = rescueEffect;
    }

    @Override
    public final void run() {
        effect.u();
    }
}
