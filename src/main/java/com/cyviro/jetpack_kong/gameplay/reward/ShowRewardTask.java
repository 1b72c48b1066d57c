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
        // exitTween heads for the screen centre, and its completion is what closes the popup
        // through RewardLayer.
        rewardListener.layer.exitTween.b(GameConstants.halfScaledWidth, GameConstants.halfScaledHeight);
        JetpackKongApplication.getInstance().getGameScene().dispatch(4);
    }
}
