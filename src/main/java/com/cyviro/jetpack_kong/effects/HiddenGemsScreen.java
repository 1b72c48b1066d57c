/*
 * A pick-three mini-game on a 3x3 grid of GemTiles. stopSpawning, reached through restart(seed),
 * clears every tile, marks two to five of them as gems using the seeded random, and resets the
 * counters and the button label. Each touch on a fresh tile queues a GemClaimRunnable, at most
 * three per round. After the third reveal, setActive(true) uncovers the rest without reward and
 * dispatches 15 or 9 depending on the count. A() pays gemCurrency.value through
 * MainScene.rewardForVideo before the superclass A runs.
 */
package com.cyviro.jetpack_kong.effects;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.funzio.pure2D.f_2;
import com.funzio.pure2D.m_2;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.assets.AssetPaths;
import com.cyviro.jetpack_kong.gameplay.MainScene;
import com.cyviro.jetpack_kong.dialog.CounterView;
import com.cyviro.jetpack_kong.game.layer.items.ItemType;
import com.cyviro.jetpack_kong.model.Level;
import com.cyviro.jetpack_kong.model.Theme;

public final class HiddenGemsScreen extends SeededSpawner {
    /**
     * Example: scale 1.5 gives tiles 180 wide with a half of 90, and a grid 540 on each side.
     */
    private static final float GEM_TILE_SIZE = 120 * GameConstants.scale;
    private static final float GEM_TILE_HALF = GEM_TILE_SIZE / 2;
    com.funzio.pure2D.b.d itemsData;
    private com.funzio.pure2D.l.d tileGrid;
    private com.funzio.pure2D.c.c layout;

    private BackgroundLayer background;
    private WeatherParticles weatherContainer;

    CounterView gemCurrency;
    ExplosionEffects hudLayer;

    int gemsFound;
    // picks whose reveal has run; the third ends the round
    int picksRevealed;
    private com.funzio.pure2D.k.b claimButton;
    com.funzio.pure2D.j.d claimLabel;

    private HiddenGemsScreen() {
        // itemsData is loaded before anything else because GemTile.setTileType reads it for its
        // cover frame.
        itemsData = com.funzio.pure2D.k.s.a().e.a(AssetPaths.clipPath("items"), false);

        com.funzio.pure2D.k.s.a().a(com.cyviro.jetpack_kong.R.xml.pui_game_hidden_gems, this);

        // The casts expect the inflated layout to hold these ids with these types; any other type
        // throws ClassCastException.
        background = (BackgroundLayer) a("background");
        weatherContainer = (WeatherParticles) a("weatherContainer");
        layout = (com.funzio.pure2D.c.c) a("layout");
        gemCurrency = (CounterView) a("currencyGem");
        claimButton = (com.funzio.pure2D.k.b) a("btnClaim");
        claimLabel = (com.funzio.pure2D.j.d) claimButton.a("label");
        claimButton.a(new ClaimButtonListener(this));

        hudLayer = new ExplosionEffects();
        a((f_2) hudLayer);

        // 3x3 grid of tiles
        tileGrid = new com.funzio.pure2D.l.d();
        tileGrid.a(com.funzio.pure2D.f.a.b.g);

        tileGrid.a(itemsData.b().b());
        tileGrid.d(GEM_TILE_SIZE * 3, GEM_TILE_SIZE * 3);

        layout.a(tileGrid, 2);

        float x = GEM_TILE_HALF;
        float y = GEM_TILE_HALF;
        GemTile tile;

        // x advances one tile per step and wraps, with y moving down, after every third tile, so
        // tile i is centered at column i % 3, row i / 3; with a 120 tile, tile 4 sits at 180, 180.
        for (int i = 0; i < 9; i++) {
            tile = new GemTile(this);
            tile.a(x, y);
            tileGrid.a(tile);

            if ((i + 1) % 3 == 0) {
                x = GEM_TILE_HALF;
                y += GEM_TILE_SIZE;
            } else {
                x += GEM_TILE_SIZE;
            }
        }
    }

    @Override
    public final void h(final boolean showUI) {
        super.h(showUI);
        app.getGameScene().dispatch(14);
        // Game analytics
        app.getAnalyticsTracker().trackScreen("Hidden Gems");
    }

    @Override
    public final SeededSpawner setLevel(final Theme theme) {
        super.setLevel(theme);

        // add background clip
        background.setTheme(theme);
        background.setLevel((Level) null);

        background.updateLightning();

        weatherContainer.setWeather(theme.variant);

        return this;
    }

    public static HiddenGemsScreen create() {
        return new HiddenGemsScreen();
    }

    @Override
    protected final void stopSpawning() {
        super.stopSpawning();

        // gemsFound counts accepted picks and picksRevealed counts completed reveals; both restart
        // at 0 each round.
        gemsFound = 0;
        picksRevealed = 0;

        final int size = 9;
        // reset tiles to NONE
        GemTile tile;
        for (int i = 0; i < size; i++) {
            tile = (GemTile) tileGrid.f(i);
            tile.setTileType(ItemType.NONE);
        }

        // choose N random tiles to hold a gem
        final int count = Math.round(random.nextFloat() * 3) + 2;
        for (int i = 0; i < count; i++) {
            // The loop redraws until it finds a tile that is not already a gem, so the gems land
            // on distinct tiles; with at most 5 of 9 taken, a free tile always exists.
            do {
                final int index = random.nextInt(size);
                tile = (GemTile) tileGrid.f(index);
            } while (tile.tileType == ItemType.GEM);
            tile.setTileType(ItemType.GEM);
        }

        // Each round starts with a zero counter passed false to b and the go back label;
        // GemClaimRunnable changes both once a gem is counted.
        gemCurrency.b(false);
        gemCurrency.setValue(0);
        claimButton.h(false);
        claimLabel.b(GameConstants.resources.getString(com.cyviro.jetpack_kong.R.string.go_back));
    }

    public final void restart(final long seed) {
        setSeed(seed);

        stopSpawning();
    }

    @Override
    protected final SeededSpawner setActive(final boolean active) {
        super.setActive(active);
        if (active) {
            // show all (without sound)
            GemTile tile;
            final int size = 9;
            for (int i = 0; i < size; i++) {
                tile = (GemTile) tileGrid.f(i);
                // Only tiles not yet revealed are uncovered, with reward false, so no per-tile
                // events fire and the count does not change.
                if (!tile.revealed) {
                    tile.reveal(false);
                }
            }

            // show the claim button
            claimButton.h(true);

            // sound effects
            if (gemCurrency.value == 0) {
                app.getGameScene().dispatch(15);
            } else {
                app.getGameScene().dispatch(9);
                // Game analytics
                if (GameConstants.gameServiceAvailable) {
                    // The achievement grows by the number of gems counted this round.
                    app.getGamesService().incrementAchievement(GameConstants.resources.getString(com.cyviro.jetpack_kong.R.string.gg_event_win_hidden_gems), gemCurrency.value);
                }
            }
        }
        return this;
    }

    @Override
    public final boolean a(final MotionEvent event) {
        if (!super.a(event)) {
            final m_2 scene = x;
            if (!inputLocked && scene != null) {
                final int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN ||
                        action == MotionEvent.ACTION_POINTER_DOWN) {
                    GemTile tile;
                    final int size = 9;
                    for (int i = 0; i < size; i++) {
                        tile = (GemTile) tileGrid.f(i);
                        // gemsFound caps accepted touches at three per round, and picked keeps a
                        // tile from being queued twice.
                        if (!tile.revealed && !tile.picked && gemsFound < 3) {
                            final PointF screenPt = scene.n();
                            if (tile.F.contains(screenPt.x, screenPt.y)) {
                                gemsFound++;
                                tile.picked = true;
                                tile.a(new GemClaimRunnable(this, tile));
                                return true;
                            }
                        }
                    }
                }
            }
            // Every path returns true, whether or not a tile was picked.
            return true;
        } else {
            return true;
        }

    }

    @Override
    public final void A() {
        // The count is read before super.A runs; nothing is paid when no gem was counted.
        final int rewardAmount = gemCurrency.value;
        if (rewardAmount > 0) {
            ((MainScene) scene).rewardForVideo(rewardAmount);
        }
        super.A();
    }
}
