/*
 * Runnable that deactivates a RewardLayer through setActive(false), then calls its closeListener
 * when one is set.
 */
package com.cyviro.jetpack_kong.gameplay.reward;

final class ClosePopupTask implements Runnable {
    final RewardLayer layer;

    ClosePopupTask(RewardLayer l) {
        layer = l;
    }

    @Override
    public final void run() {
        layer.setActive(false);
        if (layer.closeListener != null) {
            layer.closeListener.onClose();
        }
    }
}
