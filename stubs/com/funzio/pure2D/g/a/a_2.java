// Stands in for the Pure2D engine: easing interpolators.
package com.funzio.pure2D.g.a;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class a_2 {
    public static final Interpolator f = new LinearInterpolator();
}
