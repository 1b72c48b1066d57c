/*
 * Delayed step of LevelClearDialog that unhides its star layer, sets the layer's starCount to
 * rate, and for each sprite either shows it and restarts its animation with a value growing by 400
 * per index, or hides it.
 */
package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.gameplay.reward.StarSprite;
import com.cyviro.jetpack_kong.gameplay.reward.StarBurstLayer;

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
        layer.starCount = rate;
        // Sprites past rate are hidden, e.g. rate 2 with three sprites shows indexes 0 and 1 with
        // values 0 and 400 and hides index 2; a rate above the sprite count shows them all.
        for (int index = 0; index < layer.starSprites.length; index++) {
            StarSprite star = layer.starSprites[index];
            if (index < layer.starCount) {
                star.b(true);
                star.animation.b();
                star.g(0.0F);
                // stagger each star
                star.animation.a(index * 400);
                star.animation.d(0);
            } else {
                star.b(false);
            }
        }
    }
}
