/*
 * Task whose run() switches its WireHazardView off through setActive(false), passing 500 to v
 * where ActivateTask passes 0.
 */
package com.cyviro.jetpack_kong.hazard;

import com.funzio.pure2D.a.v;

final class DeactivateTask extends v {
    DeactivateTask(WireHazardView owner) {
        super(500);
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.setActive(false);
    }

    final WireHazardView owner;
}
