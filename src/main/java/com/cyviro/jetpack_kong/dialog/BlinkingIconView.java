/*
 * Sets up a tween with an accelerate-decelerate interpolator in the constructor and hands it to
 * the child named "icon" once the XML hook runs. stopPulse depends on that order, because icon
 * stays null until the hook has bound it.
 */
package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.GameConstants;

public class BlinkingIconView extends com.funzio.pure2D.k.b {
    private com.funzio.pure2D.h.f icon;
    public com.funzio.pure2D.a.e pulse = new com.funzio.pure2D.a.e(GameConstants.accelerateDecelerateInterpolator);

    public BlinkingIconView() {
        pulse.f(500);
        pulse.a(com.funzio.pure2D.f.a_2.d, com.funzio.pure2D.f.a_2.e);
        pulse.g(2);
    }

    @Override
    public void a(com.funzio.pure2D.k.s xml) {
        super.a(xml);

        icon = (com.funzio.pure2D.h.f) a("icon");
        icon.a(pulse);
    }

    public void stopPulse() {
        pulse.b();
        icon.a((com.funzio.pure2D.f.a_2) null);
    }
}
