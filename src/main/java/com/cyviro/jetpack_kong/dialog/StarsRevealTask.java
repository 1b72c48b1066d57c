package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.ui.widget.Star;
import com.cyviro.jetpack_kong.gameplay.reward.StarBurstLayer;

/**
 * Delayed star reveal: the first rate stars are shown with delays of index * 400 (0, 400, 800 for
 * three), and the rest are turned off.
 */
final class StarsRevealTask implements Runnable {
    final LevelClearDialog dialog;
    final int rate;

    StarsRevealTask(LevelClearDialog levelClearDialog, int rate) {
        dialog = levelClearDialog;
        this.rate = rate;
    }

    @Override
    public void run() {
        dialog.stars.b(true);
        StarBurstLayer layer = dialog.stars;
        layer.count = rate;
        for (int index = 0; index < layer.stars.length; index++) {
            Star star = layer.stars[index];
            if (index < layer.count) {
                star.b(true);
                star.animator.b();
                star.g(0.0F);
                // stagger each star
                star.animator.a(index * 400);
                star.animator.d(0);
            } else {
                star.b(false);
            }
        }
    }
}
