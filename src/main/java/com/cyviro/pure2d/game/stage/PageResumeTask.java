package com.cyviro.pure2d.game.stage;

import com.funzio.pure2D.c.c;

/**
 * Tells a page that popTo uncovered that it shows again (h(true)), at the stage's next frame and
 * only when no other page has covered it meanwhile (as showPlay does right after its popTo).
 */
final class PageResumeTask implements Runnable {
    final c page;

    PageResumeTask(c page) {
        this.page = page;
    }

    @Override
    public final void run() {
        if (page.s_2) {
            page.h(true);
        }
    }
}
