/*
 * Runnable MagnetEffect hands to a(); running it calls u() on that effect.
 */
package com.cyviro.jetpack_kong.obstacle;

final class MagnetRecycleTask implements Runnable {
    final MagnetEffect magnet;

    MagnetRecycleTask(MagnetEffect e) {
        magnet = e;
    }

    @Override
    public final void run() {
        magnet.u();
    }
}
