/*
 * Owns one ScoreMeter, added once at construction. It reconfigures that meter whenever a
 * ScoreTarget is assigned at a positive index, using the target's texture, rate, points and the
 * layer's level animation flag to drive meter.tween across the scene at half the scaled height. A
 * null target or index 0 calls meter.b(false) instead.
 */
package com.cyviro.jetpack_kong.game.layer.clouds;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.layer.ItemGroup;
import com.cyviro.jetpack_kong.obstacle.ScoreMeter;

public class ScoreTargetGroup extends ItemGroup {
    private static final float meterY = GameConstants.halfScaledHeight;
    private ScoreMeter meter;

    public ScoreTargetGroup() {
        super();

        d(GameConstants.scaledWidth, GameConstants.scaledHeight);

        meter = new ScoreMeter();
        a(meter);
    }

    @Override
    public final boolean a(int index, Object item) {
        final ScoreTarget target = (ScoreTarget) item;
        // The meter is only touched when the base class accepts the item; otherwise false is
        // returned.
        if (super.a(index, target)) {
            if (target != null && index > 0) {
                meter.a(target.texture);
                meter.target = target;
                // move across the whole scene, starting and ending outside of it
                meter.tween.a(0.0F - meter.i.x * 0.5F, meterY, GameConstants.scaledWidth + meter.i.x * 0.5F, meterY);
                // The value grows with rate: rate 0 gives 5000, rate 0.5 gives 17500, rate 1 gives
                // 30000.
                meter.tween.f((int) (target.rate * 5000.0F * 5.0F + 5000.0F));
                meter.tween.b(target.layer.getLevelInfo().animated);
                meter.tween.d(target.points);
                meter.b(true);
            } else {
                meter.b(false);
            }
            return true;
        }

        return false;
    }
}
