package com.cyviro.jetpack_kong.effects;

import com.cyviro.jetpack_kong.game.layer.items.ItemType;

final class GemTile extends com.funzio.pure2D.l.b {
    final HiddenGemsScreen screen;
    ItemType tileType;
    boolean revealed = false;
    // picked by a touch; its GemClaimRunnable reveals it at the next frame
    boolean picked = false;

    public GemTile(final HiddenGemsScreen screen) {
        super();
        this.screen = screen;
        i();
        w();
    }


    /**
     * Resets the tile to hidden and unrevealed. The cover clip is the theme's decoration, or
     * "barrel" when there is no theme or no decoration.
     */
    public final void setTileType(final ItemType tileType) {
        this.tileType = tileType;
        this.revealed = false;
        this.picked = false;

        this.b(true);
        a((com.funzio.pure2D.f.a_2) null);

        String clipName;
        if (screen.level != null && screen.level.decoration != null) {
            clipName = screen.level.decoration;
        } else {
            clipName = "barrel";
        }
        a(screen.itemsData.b(clipName));
    }

    /**
     * Only the first call has any effect; later calls return false. Returns true only for a gem
     * revealed with reward.
     */
    public final boolean reveal(final boolean reward) {
        boolean revealed = false;

        if (!this.revealed) {
            this.revealed = true;
            if (tileType != ItemType.GEM) {
                // A non-gem tile is hidden; a gem tile shows its item frame instead.
                b(false);

                if (reward) {
                    screen.app.getGameScene().dispatch(10);
                }
            } else {
                if (reward) {
                    screen.app.getGameScene().dispatch(4);
                    screen.app.getGameScene().dispatch(13);
                } else {
                    a(com.funzio.pure2D.f.a_2.c);
                }

                a(tileType.texture);
            }

            float centerX = F.centerX();
            float centerY = F.centerY();

            // Debris spawns at the tile centre whether the reveal is rewarded or not.
            screen.hudLayer.spawnDebrisAndSmoke(centerX, centerY, 20, 50);

            if (reward) {
                screen.app.getGameScene().dispatch(12);
            }

            // only a gem picked by the player counts
            revealed = reward && tileType == ItemType.GEM;
        }

        return revealed;
    }

}
