/*
 * A pager of Chapter data that registers LevelPage as its page class. a(List) calls K before the
 * superclass takes the list. H passes true to k after the superclass step, while scrollToPage
 * passes false first.
 */
package com.cyviro.jetpack_kong.worldmap;

import android.util.Log;

import com.funzio.pure2D.c.f;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.model.Chapter;

import java.util.List;

public class WorldMapScreen extends f<Chapter> {
    public static final String TAG = WorldMapScreen.class.getSimpleName();

    public WorldMapScreen() {
        d(GameConstants.scaledWidth, GameConstants.scaledHeight);
        i(true);
        j(true);
        G();
        L();

        try {
            a(LevelPage.class);
        } catch (Exception e) {
            Log.e(TAG, null, e);
        }
    }

    @Override
    protected final void H() {
        super.H();
        k(true);
    }

    public final void scrollToPage(int page) {
        k(false);

        // Wrap the scroll position into one loop of pages
        float max = g_3.x * ap.size();
        // Java % keeps the sign, hence the add; with g_3.x 720 and 3 pages, max is 2160 and -100
        // becomes 2060.
        aH.x %= max;
        if (aH.x < 0) {
            aH.x += max;
        }

        // Pages are numbered from 1, so page 2 targets 720.
        float finalPos = (page - 1) * g_3.x;
        k(finalPos);

        JetpackKongApplication.getInstance().getGameScene().dispatch(2);
    }

    public final void refresh() {
        final float pos = aH.x;
        // Re-applies the same ap list, then restores the position saved before it.
        a(ap); // force refreshing
        g(pos, 0);
    }

    @Override
    public final void a(List<Chapter> dataList) {
        K();
        super.a(dataList);
    }

    @Override
    protected final int j(final float offsetWidth) {
        // Direction is dropped and the result truncated. Example: scale 2 and offset -15.3 give
        // 30.
        return (int) Math.abs(GameConstants.scale * offsetWidth);
    }

}
