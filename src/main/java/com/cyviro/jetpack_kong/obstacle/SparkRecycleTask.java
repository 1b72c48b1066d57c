/*
 * Runnable SparkEffect hands to a(); running it calls u() on that effect.
 */
package com.cyviro.jetpack_kong.obstacle;

final class SparkRecycleTask implements Runnable {
    final SparkEffect effect;

    SparkRecycleTask(SparkEffect effect1) {
        effect = effect1;
    }

    @Override
    public final void run() {
        effect.u();
    }
}
