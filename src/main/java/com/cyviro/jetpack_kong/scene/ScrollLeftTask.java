/*
 * SpriteScene posts this task after 50 ms to retry a throttled scrollLeftTick().
 */
package com.cyviro.jetpack_kong.scene;

final class ScrollLeftTask implements Runnable {
    final SpriteScene scene;

    ScrollLeftTask(SpriteScene scene) {
        this.scene = scene;
    }

    @Override
    public final void run() {
        scene.scrollLeftTick();
    }
}
