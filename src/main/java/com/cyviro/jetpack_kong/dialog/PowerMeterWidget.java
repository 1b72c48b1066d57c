/*
 * Builds a meter from the power_meter clip: powerMax comes from clip.c(), the pointer starts on
 * clip.a(0), and powerTween, set from 0 to -359, is attached to the pointer with this widget as
 * listener. When the one-argument a callback reports powerTween, the pointer is set back to
 * clip.a(0); the two-argument callback does nothing.
 */
package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.assets.AssetPaths;

public final class PowerMeterWidget extends com.funzio.pure2D.l.d implements com.funzio.pure2D.a.c {
    private static final String METER_CLIP = AssetPaths.clipPath("power_meter");
    public final com.funzio.pure2D.b.c clip;
    public com.funzio.pure2D.l.h pointer;
    com.funzio.pure2D.l.b meter;
    public com.funzio.pure2D.a.o powerTween;
    /**
     * Taken from clip.c() once in the constructor.
     */
    public int powerMax;
    int powerValue;

    public PowerMeterWidget() {
        i();

        a(com.funzio.pure2D.f.a.b.g);
        clip = com.funzio.pure2D.k.s.a().e.c(METER_CLIP);
        powerMax = clip.c();
        a(clip.b());

        // pointer
        pointer = new com.funzio.pure2D.l.h();
        pointer.d(false);
        pointer.a(clip.a(0));
        pointer.i();
        a(pointer);

        // meter
        meter = new com.funzio.pure2D.l.b();
        meter.i();
        meter.a(clip);
        a(meter);

        // add tween
        powerTween = new com.funzio.pure2D.a.o(null);
        powerTween.f(1000);
        powerTween.h(1);
        powerTween.g(1);
        powerTween.a(0.0F, -359.0F);
        powerTween.a((com.funzio.pure2D.a.c) this);
        pointer.a(powerTween);
    }

    @Override
    public void a(com.funzio.pure2D.a.b object) {
        // Only powerTween triggers the reset; other objects are ignored.
        if (object == powerTween) {
            pointer.a(clip.a(0));
            pointer.i();
        }
    }

    @Override
    public void a(com.funzio.pure2D.a.b object, float value) {
    }


}
