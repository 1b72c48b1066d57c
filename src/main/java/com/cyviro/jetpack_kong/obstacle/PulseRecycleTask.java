/*
 * Runnable PulseEffect hands to a(); running it calls u() on that effect.
 */
package com.cyviro.jetpack_kong.obstacle;

final class PulseRecycleTask implements Runnable {
    final PulseEffect effect;

    PulseRecycleTask(PulseEffect effect1) {
        effect = effect1;
    }

    @Override
    public final void run() {
        effect.u();
    }
}
