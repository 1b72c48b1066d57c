/*
 * A TextLabel whose text picks the forcefield frames from a character atlas, with a 500 pulse
 * effect and an overshoot spark effect attached in the constructor; g(value) picks one of two
 * placements relative to Kong, or passes false to b.
 */
package com.cyviro.jetpack_kong.effects;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.assets.AssetPaths;

/**
 * Shows a forcefield sprite
 */
public final class ForcefieldEffect extends TextLabel {
    private com.funzio.pure2D.a.q sparkEffect;
    private com.funzio.pure2D.a.o pulseEffect;

    public ForcefieldEffect() {
        super();

        i();

        a(com.funzio.pure2D.f.a.b.a);

        pulseEffect = new com.funzio.pure2D.a.o(null);
        pulseEffect.a(0, -360);
        pulseEffect.f(500);
        pulseEffect.g(1);
        pulseEffect.d(0);
        a(pulseEffect);

        sparkEffect = new com.funzio.pure2D.a.q(GameConstants.overshootInterpolator);
        sparkEffect.f(500);

        a(sparkEffect);
    }

    @Override
    public final TextLabel setText(final String text) {
        super.setText(text);

        final com.funzio.pure2D.k.v fontMap = com.funzio.pure2D.k.s.a().e;
        // The atlas path is built from this.text, so super.setText must run first.
        a(fontMap.a(AssetPaths.charClipPath(this.text), false, "forcefield"));

        return this;
    }

    @Override
    public final com.funzio.pure2D.f.a_2 p() {
        return null;
    }

    @Override
    public final void g(final int value) {
        super.g(value);

        // Value 2 sits higher than value 1 (for example, hitTopOffset 40 gives 60 against 40) and
        // gives the pulse f 500 against 1000; any other value passes false to b.
        if (value == 2) {
            b(true);
            a(Kong.kongHalfWidth, Kong.hitTopOffset * 1.5f);
            pulseEffect.f(500);
            sparkEffect.b();
            sparkEffect.g();
        } else if (value == 1) {
            b(true);
            a(Kong.kongHalfWidth, Kong.hitTopOffset);
            pulseEffect.f(1000);
            sparkEffect.b();
            d(1);
        } else {
            b(false);
        }
    }

}
