package com.cyviro.jetpack_kong.game.layer.items;

/**
 * Item patterns: rows of five cells, 1 meaning an item, written top row first (readers take them
 * bottom-up).
 */
final class ItemPatterns {
    private static final byte[][] SHAPES = {
            {
                    0, 0, 1, 0, 0,
                    0, 1, 1, 1, 0,
                    1, 1, 0, 1, 1,
                    1, 0, 0, 0, 1
            },
            {
                    0, 0, 1, 0, 0,
                    0, 1, 0, 1, 0,
                    1, 0, 0, 0, 1,
                    0, 1, 0, 1, 0,
                    0, 0, 1, 0, 0
            },
            {
                    1, 0, 0, 0, 0,
                    0, 1, 0, 0, 0,
                    0, 0, 1, 0, 0,
                    0, 0, 0, 1, 0,
                    0, 0, 0, 0, 1,
                    0, 0, 0, 1, 0,
                    0, 0, 1, 0, 0,
                    0, 1, 0, 0, 0,
                    1, 0, 0, 0, 0
            },
            {
                    1, 1, 1, 1, 1,
                    1, 0, 0, 0, 1,
                    1, 0, 0, 0, 1,
                    1, 1, 1, 1, 1
            }
    };

    private static final byte[][] RUNS = new byte[6][];

    static {
        // For n items: one row per place a run of n fits, e.g. 3 items give 3 rows.
        for (int n = 1; n <= 5; n++) {
            RUNS[n] = new byte[(6 - n) * 5];
            for (int row = 0; row < 6 - n; row++) {
                for (int i = row; i < row + n; i++) {
                    RUNS[n][row * 5 + i] = 1;
                }
            }
        }
    }

    private ItemPatterns() {
    }

    /**
     * r in [0, 1) chooses one of the shapes.
     */
    static byte[] pick(float r) {
        return SHAPES[Math.min((int) (r * SHAPES.length), SHAPES.length - 1)];
    }

    /**
     * Runs of count items (1 to 5); 5 gives a single full row.
     */
    static byte[] forCount(int count) {
        return RUNS[count];
    }
}
