/*
 * Fills the item grid, one ItemRow per slot group. createItems leaves the first four rows empty
 * and rolls the rest through ItemRow.obtain, keeping running coin and barrel totals. It then
 * stamps random patterns of the level's coin or barrel type across segment boundaries, adjusting
 * those totals. For levels with a positive coinRate, it appends a 40-row bonus block of coins with
 * an optional block row and gem. Finally it writes level.scoreScale from the totals. setScene
 * delegates to bindScene, which sets the items texture.
 */
package com.cyviro.jetpack_kong.game.layer.items;

import android.util.Log;

import com.funzio.pure2D.k.s;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.assets.AssetPaths;
import com.cyviro.jetpack_kong.model.Level;
import com.cyviro.jetpack_kong.gameplay.GameScreen;
import com.cyviro.jetpack_kong.layer.Layer;

import java.util.List;
import java.util.Random;

public class GridLayer extends Layer<ItemRow> {
    private static final String TAG = GridLayer.class.getSimpleName();

    /**
     * Guards the capacity setup so it runs only on the first reset.
     */
    private boolean initialized;

    public GridLayer() {
        super();

        try {
            a(SlotGroup.class);
        } catch (Exception e) {
            Log.e(TAG, null, e);
        }
    }

    @Override
    public final Layer setScene(GameScreen scene) {
        return bindScene(scene);
    }

    @Override
    protected final void onReset() {
        super.onReset();

        if (!initialized) {
            // Capacity is fixed on the first reset; later resets keep it.
            setCapacity(slotsPerRow * 5);
            initialized = true;
        }
    }

    @Override
    public final void seedRandom(Level level) {
        // Seeding from the mode's run seed makes generation repeat for the same seed.
        random.setSeed(app.currentMode.getSeed());
    }

    @Override
    public final List<ItemRow> createItems(Random random, Level level) {
        // calculate dimension
        final int itemCount = level == null ? GameConstants.rowCount : (int) Math.ceil((GameConstants.toPixels(level.meters) + GameConstants.unit175) / GameConstants.quarterUnit400);

        // create rows by random
        ItemRow row;
        // itemCount is rowCount without a level, else the level's pixels plus the ground offset
        // over the row height, rounded up. These totals feed level.scoreScale.
        int coinCount = 0;
        int barrelCount = 0;
        for (int i = 0; i < itemCount; i++) {
            // Rows 0–3 are null so every generated grid starts empty; SlotGroup maps a null row to
            // empty slots.
            if (i < 4.0F) {
                aJ.add(null);
            } else {
                row = ItemRow.obtain(this, i, random, level);
                aJ.add(row);

                // Totals come from the counts ItemRow.obtain sets; stars, gems, blocks and empty
                // rows add nothing.
                coinCount += row.getCoins();
                barrelCount += row.getBarrels();
            }
        }

        // insert patterns
        ItemType insertType = ItemType.NONE;
        // Coins take precedence: a level with both rates positive gets coin patterns, and a null
        // level gets no patterns.
        if (level != null) {
            if (level.coinRate > 0) {
                insertType = ItemType.COIN;
            } else if (level.barrelRate > 0) {
                insertType = ItemType.BARREL;
            }
        }

        if (insertType != ItemType.NONE) {
            // loop for each group
            final int loopCount = (int) (itemCount / GameConstants.hundredPointsScale);
            for (int j = 1; j < loopCount; j++) {
                final byte[] pattern = ItemPatterns.pick(random.nextFloat());

                // Patterns are flat byte arrays with five entries per row.
                final int patternHeight = pattern.length / 5;
                // Centres the pattern on the boundary, e.g. j 2, 20 rows per segment, height 4 starts
                // at row 38.
                final int startY = Math.round(j * GameConstants.hundredPointsScale - patternHeight / 2.0f);
                final int totalHeight = pattern.length / 5;
                int countItem = 0;
                int y;
                for (int i = 0; i < totalHeight; i++) {
                    y = startY + i;

                    // beyond edge
                    if (y >= aJ.size()) {
                        break;
                    }

                    for (int j2 = 0; j2 < 5; j2++) {
                        // Pattern rows are read bottom-up: i 0 takes the last five bytes, so the
                        // pattern's final row lands at startY.
                        final int index = (totalHeight - 1 - i) * 5 + j2;
                        final ItemType type = pattern[index] == 0 ? ItemType.NONE : insertType;

                        row = aJ.get(y);
                        // The null lead-in rows are skipped, which can clip a pattern near the
                        // start.
                        if (row != null) {
                            final ItemType currentType = row.spawns[j2].type;
                            // Stars and gems are never overwritten, and cells kept for them are
                            // not counted.
                            if (currentType != ItemType.STAR && currentType != ItemType.GEM) {
                                // a coin or barrel laid over no longer counts
                                if (currentType == ItemType.COIN) {
                                    coinCount--;
                                } else if (currentType == ItemType.BARREL) {
                                    barrelCount--;
                                }
                                // Zero bytes write NONE, so a pattern also erases whatever sat
                                // under its empty cells.
                                row.spawns[j2].type = type;
                                // Marking the row dirty lets ItemSlot give its coins and barrels
                                // the highlight and chain collection.
                                row.dirty = true;

                                if (type != ItemType.NONE) {
                                    countItem++;
                                }
                            }
                        }
                    }
                }

                // add result
                if (insertType == ItemType.COIN) {
                    // Overwritten coins or barrels were subtracted above and placed cells are
                    // added here, so a coin laid over a coin nets zero.
                    coinCount += countItem;
                } else if (insertType == ItemType.BARREL) {
                    barrelCount += countItem;
                }
            }
        }

        // scoreScale is coins plus barrels weighted by payloadRate, e.g. 10 barrels at 1.5 plus 40
        // coins gives 55. Bonus rows are not counted.
        if (level != null) {
            // put some extra stuff at the top
            if (level.coinRate > 0) {
                // The gem goes in bonus row 35–39 at a random seat 0–4.
                final int coinRowIndex = 39 - random.nextInt(5);
                final int coinColumnIndex = random.nextInt(5);

                // find the block row index
                int slabIndex = -1;
                // The block row lands at a random index from half the unlock cost up to one below
                // it; e.g. cost 20 gives rows 10–19. It only appears when that index falls within
                // 4–39, since earlier bonus rows are null.
                if (level.chapter != null && level.chapter.getUnlockCost() > 0) {
                    final int offset = level.chapter.getUnlockCost() / 2;
                    final int range = level.chapter.getUnlockCost() / 2;
                    slabIndex = offset + random.nextInt(range);
                }

                // The bonus block follows the itemCount rows; its first four entries are null
                // again, leaving a gap before it.
                for (int i = 0; i < 40; i++) {
                    if (i < 4.0F) {
                        aJ.add(null);
                    } else {
                        // A null Random makes obtain skip its roll, so fill below sets all five
                        // spawns.
                        row = ItemRow.obtain(this, itemCount + i, null, level);
                        if (slabIndex > 0 && i == slabIndex) {
                            // slab
                            row.fill(ItemType.BLOCK, 5, null, 0);
                        } else {
                            // coins
                            row.dirty = true;
                            row.fill(ItemType.COIN, 5, null, 0);
                        }

                        aJ.add(row);

                        // put gem
                        if (level.getHeavenGems() <= 0 && coinRowIndex == i) {
                            row.spawns[coinColumnIndex].type = ItemType.GEM;
                        }
                    }
                }
            }

            // calculate max dots
            level.scoreScale = Math.round(barrelCount * level.payloadRate) + coinCount;
        }

        return aJ;
    }

    public final GridLayer bindScene(GameScreen scene) {
        // super.setScene is called directly, since the overridden setScene delegates back here.
        super.setScene(scene);

        // find valid texture
        a(s.a().e.c(AssetPaths.clipPath("items")).b());

        return this;
    }
}
