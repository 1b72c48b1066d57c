/*
 * Tap listener on the RewardLayer gem; a true flag passes a new ShowRewardTask to the layer's a(),
 * which starts the exit.
 */
package com.cyviro.jetpack_kong.gameplay.reward;

import com.funzio.pure2D.k.n;

final class RewardListener implements n {
    final RewardLayer layer;

    RewardListener(RewardLayer owner) {
        this.layer = owner;
    }

    @Override
    public final void u_() {
    }

    @Override
    public final void a(boolean isTapped) {
        if (isTapped) {
            layer.a(new ShowRewardTask(this));
        }
    }
}
