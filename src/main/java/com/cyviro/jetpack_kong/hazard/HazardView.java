/*
 * Contract for hazard views: bindHazard attaches an instance, or with null unbinds, and getHitRect
 * returns a hit rectangle or null.
 */
package com.cyviro.jetpack_kong.hazard;

import android.graphics.RectF;

import com.cyviro.jetpack_kong.effects.WeatherLayer;

public interface HazardView extends com.funzio.pure2D.n {
    HazardView bindHazard(HazardInstance item);

    RectF getHitRect(WeatherLayer kong);
}
