/*
 * Runnable SpinEffect hands to a(); running it calls u() on that effect.
 */
package com.cyviro.jetpack_kong.obstacle;

final class SpinRecycleTask implements Runnable {
    final SpinEffect effect;

    SpinRecycleTask(SpinEffect effect1) {
        effect = effect1;
    }

    @Override
    public final void run() {
        effect.u();
    }
}
