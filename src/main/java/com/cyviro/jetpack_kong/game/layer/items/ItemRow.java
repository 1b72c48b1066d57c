/*
 * A pooled grid row holding five ItemSpawn cells. obtain reuses or builds a row, resets its index,
 * counts and dirty flag, and, when given a Random, rolls one value against cumulative thresholds
 * from the level. The roll picks a star, gem, block, barrel run, coin run or empty row. Barrels
 * and coins are laid out by fill from a count-based pattern; the other types are placed as one
 * contiguous run. The coin and barrel counts it records feed GridLayer's score totals.
 */
package com.cyviro.jetpack_kong.game.layer.items;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.GameContext;
import com.cyviro.jetpack_kong.layer.LayerItem;
import com.cyviro.jetpack_kong.model.Level;

import java.util.Random;

public final class ItemRow extends LayerItem {
    /**
     * The pool is sized to GameConstants.rowCount rows.
     */
    private static final com.funzio.pure2D.m.a_2<ItemRow> pool = new com.funzio.pure2D.m.a_2<>(GameConstants.rowCount);

    protected int rowIndex;
    protected ItemSpawn[] spawns;

    protected int coinCount;
    protected int barrelCount;

    /**
     * Set by GridLayer for pattern-stamped and bonus coin rows; ItemSlot reads it to highlight and
     * chain collection.
     */
    protected boolean dirty;

    public ItemRow() {
        super();
    }

    public static ItemRow obtain(GridLayer layer, int y, Random random, Level level) {
        ItemRow item = pool.a();
        if (item == null) {
            item = new ItemRow();

            // Spawns are allocated only for new rows; pooled rows keep their array and old cell
            // values.
            item.spawns = new ItemSpawn[5];
            for (int i = 0; i < 5; i++) {
                item.spawns[i] = new ItemSpawn();
            }
        }
        // a() resets counts and dirty but not the spawns.
        item.a(layer, y);

        // Without a Random the spawns keep their previous contents, so the caller has to fill
        // them, as GridLayer's bonus rows do.
        if (random != null) {
            final float rate = random.nextFloat();
            final float multiplier = level != null ? level.payloadRate : 1.0f;

            // Thresholds are cumulative: with no level, rate ≤ 0.0006 gives a star, ≤ 0.0008 a
            // gem, no blocks, ≤ 0.0408 barrels, ≤ 0.2408 coins, and anything above an empty row.
            final float starLimit = level == null ? 0.0006f : level.starRate;
            final float heavenGemLimit = starLimit + 0.0002f;
            final float blockLimit = heavenGemLimit + (level == null ? 0.0f : level.blockRate);
            final float barrelLimit = blockLimit + (level == null ? 0.04f : level.barrelRate);
            final float coinLimit = barrelLimit + (level == null ? 0.2f : level.coinRate);

            ItemType type = null;
            boolean filled = false;

            int itemCount = 1;
            if (rate <= starLimit) {
                type = ItemType.STAR;
            } else if (rate <= heavenGemLimit) {
                // Gems turn into empty once 24 have been collected since the last daily reward.
                if (((GameContext) app.prefs).getGemsCollected() < 24) {
                    type = ItemType.GEM;
                } else {
                    type = ItemType.NONE;
                }
            } else if (rate <= blockLimit) {
                type = ItemType.BLOCK;
            } else if (rate <= barrelLimit) {
                type = ItemType.BARREL;
                // Gives 2–5 barrels in the row.
                itemCount = random.nextInt(4) + 2;

                // Each barrel gets a random progress up to payloadRate; ItemSlot turns that
                // progress into bonus coins when the barrel breaks.
                item.fill(type, itemCount, random, multiplier);
                filled = true;

                // count info
                item.barrelCount = itemCount;
            } else if (rate <= coinLimit) {
                type = ItemType.COIN;

                // calculate count with the interpolator
                itemCount = Math.round(GameConstants.accelerateInterpolator.getInterpolation(random.nextFloat()) * 4) + 1;

                item.fill(type, itemCount, random, 0);
                filled = true;

                // count info
                item.coinCount = itemCount;
            } else {
                type = ItemType.NONE;
                // A count of 5 makes the loop below set all five seats to NONE.
                itemCount = 5;
            }

            if (!filled) {
                // place the items at a random offset, the other seats stay empty
                final int freeSpace = 5 - itemCount;
                // The offset is clamped so the run fits; e.g. one star with a random 4 sits in
                // seat 4, while a run of three can start no later than seat 2.
                final int arrOffset = Math.min(random.nextInt(5), freeSpace);
                for (int i = 0; i < 5; i++) {
                    if (i < arrOffset || i >= arrOffset + itemCount) {
                        item.spawns[i].set(item, i, ItemType.NONE, 0);
                    } else {
                        item.spawns[i].set(item, i, type, 0);
                    }
                }
            }
        }

        return item;
    }

    public final void fill(ItemType type, int count, Random random, float maxProgress) {
        final byte[] pattern = ItemPatterns.forCount(count);

        int offset = 0;
        if (pattern.length > 5) {
            // Patterns taller than one row pick one five-wide row at random, e.g. a 15-byte
            // pattern yields offset 0, 5 or 10; this path needs a non-null Random.
            final int totalHeight = pattern.length / 5 - 1;
            offset = Math.round(totalHeight * random.nextFloat()) * 5;
        }

        for (int i = 0; i < 5; i++) {
            float progress = 0;
            // A maxProgress of 0 leaves progress at 0 and draws no random value.
            if (maxProgress != 0) {
                progress = random.nextFloat() * maxProgress;
            }

            // A byte of 1 places the type; any other value leaves the seat empty.
            spawns[i].set(this, i, pattern[offset + i] == 1 ? type : ItemType.NONE, progress);
        }
    }

    @Override
    public final void a(Object... params) {
        super.a(params);

        // parse params
        rowIndex = (Integer) params[1];

        // Counts and dirty are cleared on every reuse; obtain sets the counts afterwards for
        // barrel and coin rows.
        coinCount = 0;
        barrelCount = 0;
        dirty = false;
    }

    public final int getCoins() {
        return coinCount;
    }

    public final int getBarrels() {
        return barrelCount;
    }

    @Override
    public final void onRecycle() {
        super.onRecycle();
        pool.a(this);
    }
}
