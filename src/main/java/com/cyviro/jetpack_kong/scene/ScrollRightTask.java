/*
 * SpriteScene posts this task after 50 ms to retry a throttled scrollRightTick().
 */
package com.cyviro.jetpack_kong.scene;

final class ScrollRightTask implements Runnable {
    final SpriteScene scene;

    ScrollRightTask(SpriteScene scene) {
        this.scene = scene;
    }

    @Override
    public final void run() {
        scene.scrollRightTick();
    }
}
