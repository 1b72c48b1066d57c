package com.cyviro.pure2d.game.stage;

import com.funzio.pure2D.k.k;
import com.funzio.pure2D.k.s;

/**
 * Loads the stage's pages from their UI pages (res/xml).
 */
public final class PageManager {

    /**
     * @return the page the UI page's root makes; it is shown with GameStage.showPage()
     */
    public final k load(int xml) {
        return (k) s.a().a(xml);
    }
}
