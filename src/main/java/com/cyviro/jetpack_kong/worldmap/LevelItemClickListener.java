/*
 * Handles a(true) on a LevelItem that has levelData: it takes item.t() as a LevelPage and that
 * page's t() as a WorldMapScreen, and queues a LevelOpenRunnable when the screen's J returns
 * false.
 */
package com.cyviro.jetpack_kong.worldmap;

final class LevelItemClickListener extends com.funzio.pure2D.k.a_2 {
    final LevelItem item;

    LevelItemClickListener(LevelItem item) {
        super();
        this.item = item;
    }

    @Override
    public final void a(final boolean fromKey) {
        if (fromKey && item.levelData != null) {
            final LevelPage page = (LevelPage) item.t();
            final WorldMapScreen world = (WorldMapScreen) page.t();
            if (!world.J()) {
                item.a(new LevelOpenRunnable(this));
            }
        }

    }

}
