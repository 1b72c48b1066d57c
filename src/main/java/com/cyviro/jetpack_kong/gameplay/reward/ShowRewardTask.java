package com.cyviro.jetpack_kong.gameplay.reward;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.JetpackKongApplication;

final class ShowRewardTask implements Runnable {
    final RewardListener rewardListener;

    ShowRewardTask(RewardListener listener) {
        this.rewardListener = listener;
    }

    @Override
    public final void run() {
        rewardListener.layer.flashTween.b();
        // exitTween heads for REWARD_TARGET_X/Y, and its completion is what closes the popup
        // through RewardLayer.
        rewardListener.layer.exitTween.b(GameConstants.REWARD_TARGET_X, GameConstants.REWARD_TARGET_Y);
        JetpackKongApplication.getInstance().getSoundManager().play(4);
    }
}
