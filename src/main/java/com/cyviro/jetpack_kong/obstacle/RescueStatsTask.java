/*
 * Runnable kept as RescueEffect.statsTask; running it dispatches 50 on the owner app's game scene.
 */
package com.cyviro.jetpack_kong.obstacle;

final class RescueStatsTask implements Runnable {
    final RescueEffect effect;

    RescueStatsTask(RescueEffect effect1) {
        effect = effect1;
    }

    @Override
    public final void run() {
        effect.owner.app.getGameScene().dispatch(50);
    }
}
