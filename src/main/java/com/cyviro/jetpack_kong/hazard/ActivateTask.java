/*
 * Task whose run() switches its WireHazardView on through setActive(true), passing 0 to v.
 */
package com.cyviro.jetpack_kong.hazard;

import com.funzio.pure2D.a.v;

final class ActivateTask extends v {
    ActivateTask(WireHazardView owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.setActive(true);
    }

    final WireHazardView owner;
}
