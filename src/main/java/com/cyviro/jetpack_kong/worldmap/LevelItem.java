/*
 * A level button: after the superclass a(scene), it fetches its lock, bonus, label, gem and stars
 * elements by name into fields and attaches a LevelItemClickListener; LevelPage sets levelData and
 * those fields' content for each chapter.
 */
package com.cyviro.jetpack_kong.worldmap;

import com.funzio.pure2D.h.f;
import com.funzio.pure2D.k.s;
import com.cyviro.jetpack_kong.model.Level;

public class LevelItem extends com.funzio.pure2D.k.b {
    Level levelData;

    f gemIcon, lockIcon;
    com.funzio.pure2D.h.a_2 starsIcon;
    com.funzio.pure2D.j.d bonusLabel, labelText;

    public LevelItem() {
        b(false);
        i();
        ae = false;
        af = false;
    }

    @Override
    public final void a(final s scene) {
        super.a(scene);
        lockIcon = (f) a("lock");
        bonusLabel = (com.funzio.pure2D.j.d) a("bonus");
        labelText = (com.funzio.pure2D.j.d) a("label");
        gemIcon = (f) a("gem");
        starsIcon = (com.funzio.pure2D.h.a_2) a("stars");

        a(new LevelItemClickListener(this));
    }
}
