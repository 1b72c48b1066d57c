/*
 * Builds a popup from a SparkleEffect and a tappable gem sprite, plus two tweens the layer runs:
 * flashTween loops near the right edge while the popup is active, and exitTween waits for a tap. A
 * tap goes through RewardListener to ShowRewardTask, which aims exitTween at the screen centre.
 * When exitTween reports its end to a(b2), ClosePopupTask deactivates the popup and calls
 * closeListener.
 */
package com.cyviro.jetpack_kong.gameplay.reward;

import com.funzio.pure2D.k.s;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.game.layer.items.ItemType;
import com.cyviro.jetpack_kong.assets.AssetPaths;

/**
 * Popup with a sparkling gem that flies off once it is tapped.
 */
public class RewardLayer extends com.funzio.pure2D.c.c implements com.funzio.pure2D.a.c {
    /**
     * Optional; ClosePopupTask skips it when null.
     */
    public OnCloseListener closeListener;

    com.funzio.pure2D.a.i flashTween;
    com.funzio.pure2D.a.i exitTween;

    private final SparkleEffect sparkle;
    private com.funzio.pure2D.h.a_2 itemSprite;

    public RewardLayer() {
        super();

        // sparkle background
        sparkle = new SparkleEffect();
        sparkle.d(1.25f);
        sparkle.a(com.funzio.pure2D.f.a_2.e);
        sparkle.a(com.funzio.pure2D.f.a.b.a);
        a(sparkle);

        com.funzio.pure2D.b.c item = s.a().e.a(AssetPaths.clipPath("items"), false, ItemType.GEM.key);
        itemSprite = new com.funzio.pure2D.h.a_2();
        itemSprite.i();
        itemSprite.a(item);
        itemSprite.a(com.funzio.pure2D.f.a.b.g);
        itemSprite.c(true);
        itemSprite.a(new RewardListener(this));
        a(itemSprite);

        // looping up-and-down tween
        flashTween = new com.funzio.pure2D.a.i(GameConstants.accelerateDecelerateInterpolator);
        flashTween.f(300);
        // x stays at scaledWidth - 100 * scale while y runs between scaledHeight - 150 * scale and
        // scaledHeight - 130 * scale; at scale 2 and height 800 that is 500 to 540.
        flashTween.a(GameConstants.scaledWidth - 100f * GameConstants.scale,
                GameConstants.scaledHeight - 150f * GameConstants.scale,
                GameConstants.scaledWidth - 100f * GameConstants.scale,
                GameConstants.scaledHeight - 130f * GameConstants.scale);
        flashTween.g(2);
        flashTween.h(-1);
        a((com.funzio.pure2D.a.h) flashTween);

        // exit anim
        exitTween = new com.funzio.pure2D.a.i(GameConstants.decelerateInterpolator);
        exitTween.f(300);
        exitTween.a((com.funzio.pure2D.a.c) this);
        a((com.funzio.pure2D.a.h) exitTween);
    }

    public final void setActive(boolean active) {
        if (active) {
            b(true);
            a_(true);
            flashTween.d(0);
        } else {
            b(false);
            a_(false);
            flashTween.b();
        }
    }

    @Override
    public final void a(com.funzio.pure2D.a.b b2) {
        // flashTween never registers this listener, so only exitTween can reach here and close the
        // popup.
        if (b2 == exitTween) {
            a(new ClosePopupTask(this));
        }
    }

    @Override
    public final void a(com.funzio.pure2D.a.b b2, float value) {
    }

}
