/*
 * A sprite slot that shows one ItemSpawn and reacts when kong touches it. SlotGroup assigns spawns
 * through setSpawn, and b_ runs the hit test each step, calling collect on contact. collect
 * applies the item's effect: star invincibility, gem counting and saving, coin score, block
 * steering or beams, or barrel debris and bonus coins. For chainable items in dirty rows, collect
 * hands matching neighbour slots to SlotCallback. Coins leave the grid only when flash calls back
 * into a(animator); other removed items are cleared straight away.
 */
package com.cyviro.jetpack_kong.game.layer.items;

import com.funzio.pure2D.a.q;
import com.funzio.pure2D.k.s;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.effects.ItemState;
import com.cyviro.jetpack_kong.effects.Kong;
import com.cyviro.jetpack_kong.gameplay.GameScreen;
import com.cyviro.jetpack_kong.layer.Layer;
import com.cyviro.jetpack_kong.model.Level;
import com.cyviro.jetpack_kong.GameContext;
import com.cyviro.jetpack_kong.assets.AssetPaths;

public final class ItemSlot extends com.funzio.pure2D.l.b implements com.funzio.pure2D.a.c {
    /**
     * One highlight colour object is shared by every slot.
     */
    private static com.funzio.pure2D.f.a_2 highlight = new com.funzio.pure2D.f.a_2(0xFFFFD835);

    private final JetpackKongApplication app = JetpackKongApplication.getInstance();

    private Kong kong;
    private final q flash;

    private SlotCallback nextCallback = new SlotCallback();
    private SlotCallback prevCallback = new SlotCallback();

    /**
     * Set when a non-invincible kong hits a block; cleared on each new spawn and each texture
     * change in b.
     */
    private boolean collected;

    /**
     * Package-visible so SlotCallback can compare it with the spawn it recorded.
     */
    ItemSpawn spawn;
    private GameScreen screen;

    public ItemSlot() {
        super();

        i();
        w();

        flash = new q(null);
        flash.a(-1, 1, 1, 1);
        flash.f(100);
        flash.g(2);
        flash.h(4);
        // flash reports to this slot, which is how coin removal completes in a(animator).
        flash.a((com.funzio.pure2D.a.c) this);

        a((com.funzio.pure2D.a.h) flash);
    }

    @Override
    public final com.funzio.pure2D.f.a_2 p() {
        // Uncollected barrels and blocks always use the base result. Other items use it only when
        // u is set, or when the scene is CELEBRATED, ended or on a bonus level. Otherwise null is
        // returned, and a null spawn also gives null.
        if (spawn != null && (spawn.type == ItemType.BARREL || spawn.type == ItemType.BLOCK) && !collected) {
            return super.p();
        }

        // check for other stuff
        if (u == null) {
            if (spawn == null) {
                return null;
            } else {
                if (spawn.row.layer.scene.state == ItemState.CELEBRATED || spawn.row.layer.scene.state.isEnded() || spawn.row.layer.scene.level != null && spawn.row.layer.scene.level.isBonus()) {
                    return super.p();
                } else {
                    return null;
                }
            }
        }

        return super.p();
    }

    public final ItemSlot setSpawn(ItemSpawn spawn) {
        // If flash.f() holds when a new spawn arrives, flash.b() and d(1.0f) are called and the
        // old spawn is set to NONE, the same end state the flash callback produces.
        if (flash.f()) {
            flash.b();
            d(1.0f);

            this.spawn.type = ItemType.NONE;
        }

        this.spawn = spawn;
        this.collected = false;

        if (this.spawn != null && this.spawn.type != ItemType.NONE) {
            screen = this.spawn.row.layer.scene;

            kong = screen.kong;

            // A theme decoration overrides the default barrel texture.
            if (this.spawn.type == ItemType.BARREL && screen.levelData.decoration != null) {
                a(s.a().e.a(AssetPaths.clipPath("items"), false, screen.levelData.decoration));
            } else {
                a(this.spawn.type.texture);
            }

            i();

            if (this.spawn.type == ItemType.BLOCK) {
                b(0);
            } else {
                r();
            }

            b(true);
            a_(true);
            // Only coins and barrels in dirty rows get the highlight.
            a(this.spawn.row.dirty && this.spawn.type.isChainable() ? highlight : null);
        } else {
            this.screen = null;

            this.kong = null;

            b(false);
            a_(false);
        }

        return this;
    }


    @Override
    public final boolean b_(int timeDelta) {
        super.b_(timeDelta);

        final boolean result;

        // The hit test runs only while p_2 is true and a spawn is set, and not while flash.f()
        // holds.
        Layer layer = p_2 && spawn != null ? spawn.row.layer : null;

        if (layer != null && !flash.f()) {
            final ItemState state = screen.state;
            // A hit needs kong not hurt, the state started or cleared, and F.intersect(kong.J)
            // true.
            if (!kong.isHurt() && (state.isStarted() || state.isCleared()) && F.intersect(kong.J)) {
                // process hit
                collect();
            }

            // Returns true whenever the test ran, whether or not anything was collected.
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Chaining uses this, so a neighbour is only scheduled when it holds the same type and its
     * flash.f() is false.
     */
    private boolean matches(ItemType type) {
        return spawn.type == type && !flash.f();
    }

    protected final boolean collect() {
        final boolean result;

        // Coins and blocks hit without invincibility keep their spawn; everything else becomes
        // NONE at the end.
        boolean removeFlag = true;
        Layer layer = p_2 && spawn != null ? spawn.row.layer : null;

        if (layer != null && !flash.f() && !screen.state.isEnded()) {
            if (spawn.type == ItemType.STAR) {
                // A star grants 5000 of invincibility, bumps the star achievement when games
                // services are available, and dispatches event 4.
                screen.activateInvincibility(5000);
                if (GameConstants.gameServiceAvailable) {
                    app.getGamesService().incrementAchievement(GameConstants.resources.getString(R.string.gg_event_collect_star), 1);
                }

                app.getGameScene().dispatch(4);
            } else if (spawn.type == ItemType.GEM) {
                final GameScreen gemScreen = screen;
                gemScreen.gemCount++;
                // The heaven gem count is saved only in the cleared state with a level set, under
                // the key LEVEL_HEAVEN_GEMS_ plus the level key, as the current count plus one.
                if (gemScreen.state.isCleared() && gemScreen.level != null) {
                    // remember the gems collected in this level's heaven
                    final Level level = gemScreen.level;
                    final GameContext levelContext = (GameContext) level.app.prefs;
                    final String levelId = level.key;
                    final int heavenGems = level.getHeavenGems() + 1;
                    new StringBuilder("setLevelHeavenGems(): ").append(levelId).append(" = ").append(heavenGems);
                    levelContext.editor.putInt(String.format("LEVEL_HEAVEN_GEMS_%s", levelId), heavenGems);
                    levelContext.commitChanges();
                }

                final GameContext context = (GameContext) app.prefs;
                // Every gem raises the collected count; ItemRow stops rolling gems at 24.
                context.setGemsCollected(context.getGemsCollected() + 1);
                app.getGameScene().dispatch(4);
                app.getGameScene().dispatch(13);
            } else if (spawn.type == ItemType.COIN) {
                // A highlighted coin drops its highlight as soon as it is picked up.
                if (spawn.row.dirty) {
                    a((com.funzio.pure2D.f.a_2) null);
                }

                // The coin stays in place until flash calls a(animator), which clears it.
                flash.d(0);

                screen.addScore(1);

                app.getGameScene().scrollLeftTick();

                removeFlag = false;
            } else if (spawn.type == ItemType.BLOCK) {
                // Without invincibility a block steers kong with factor 0.25, is marked collected
                // and stays put; with invincibility it bursts into 15 beams and is removed. Both
                // cases dispatch event 8.
                if (!kong.isInvincible()) {
                    kong.steerToward(F, 0.25f);
                    collected = true;
                    r();

                    removeFlag = false;
                } else {
                    float x = F.centerX();
                    float y = layer.I().y + F.centerY();
                    screen.particleLayer.spawnBeams(x, y, 15);

                    if (GameConstants.gameServiceAvailable) {
                        app.getGamesService().incrementAchievement(GameConstants.resources.getString(R.string.gg_event_break_block), 1);
                    }
                }

                app.getGameScene().dispatch(8);
            } else if (spawn.type == ItemType.BARREL) {
                // velX stays 50 when kong is invincible; otherwise it comes from steering kong
                // with factor 0.3.
                float velX = 50.0f;
                if (!kong.isInvincible()) {
                    velX = kong.steerToward(F, 0.3f);
                }

                // create particles
                float x = F.centerX();
                float y = layer.I().y + F.centerY();
                screen.particleLayer.spawnDebrisAndSmoke(x, y, 10.0f, velX);

                // Bonus coins come from the barrel's progress; an interpolated value of 0.5 gives
                // round(1.5) = 2 coins, each added to the score.
                int coinCount = Math.round(GameConstants.accelerateInterpolator.getInterpolation(spawn.progress) * 3.0f);
                if (coinCount > 0) {
                    screen.particleLayer.spawnSparkles(x, y, ItemType.COIN, coinCount);
                    screen.addScore(coinCount);
                    app.getGameScene().dispatch(3);
                }

                app.getGameScene().scrollRightTick();

                if (GameConstants.gameServiceAvailable) {
                    app.getGamesService().incrementAchievement(GameConstants.resources.getString(R.string.gg_event_break_barrel), 1);
                }
            }

            // check for neighbours
            com.funzio.pure2D.m_2 scene = this.t;
            // Only dirty rows chain, and only for coins and barrels, as long as t is set.
            if (spawn.row.dirty && spawn.type.isChainable() && scene != null) {
                final int slotIndex = spawn.index;

                F.centerX();
                float y = layer.I().y;
                F.centerY();

                ItemSlot slot;

                // Neighbours at slotIndex − 1 and + 1, kept within seats 0–4, are handed to
                // scene.a with 100; each chained collect repeats this check, so the chain spreads
                // seat by seat.
                if (slotIndex > 0) {
                    slot = (ItemSlot) s_2.f(slotIndex - 1);
                    if (slot.matches(spawn.type)) {
                        scene.a(prevCallback.bind(slot), 100);
                    }
                }

                if (slotIndex < 4) {
                    slot = (ItemSlot) s_2.f(slotIndex + 1);
                    if (slot.matches(spawn.type)) {
                        scene.a(nextCallback.bind(slot), 100);
                    }
                }
            }

            // remove from grid
            if (removeFlag) {
                spawn.type = ItemType.NONE;
                setSpawn(spawn);
            }

            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    protected final void b(com.funzio.pure2D.b.c texture) {
        super.b(texture);

        // Any texture change through this method also clears collected.
        collected = false;
        b(0);
    }

    @Override
    public final void a(com.funzio.pure2D.a.b animator) {
        // Only flash's callback clears the spawn here; this is where collected coins finally leave
        // the grid.
        if (animator == flash) {
            spawn.type = ItemType.NONE;
            setSpawn(spawn);

            d(1.0f);
        }
    }

    @Override
    public final void a(com.funzio.pure2D.a.b animator, float duration) {
    }
}
