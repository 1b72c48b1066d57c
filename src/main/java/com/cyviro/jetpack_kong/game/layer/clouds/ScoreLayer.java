/*
 * Builds the layer of score targets. createItems appends GameConstants.cloudCount pooled
 * ScoreTarget objects to the shared aJ list, rolling each from the given Random, and returns that
 * same list. setLevelInfo takes the theme's clip through s.a().e.c and routes it into
 * setTexturePack. ScoreTarget reads its cloud texture from layer.texturePack when initialised, so
 * setLevelInfo has to run before items are created.
 */
package com.cyviro.jetpack_kong.game.layer.clouds;

import android.util.Log;

import com.funzio.pure2D.k.s;
import com.cyviro.jetpack_kong.model.Level;
import com.cyviro.jetpack_kong.model.Theme;
import com.cyviro.jetpack_kong.layer.Layer;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.assets.AssetPaths;

import java.util.List;
import java.util.Random;

public class ScoreLayer extends Layer<ScoreTarget> {
    private static final String TAG = ScoreLayer.class.getSimpleName();

    public ScoreLayer() {
        super();

        // Any exception from registering ScoreTargetGroup is logged and swallowed, so the layer is
        // still constructed.
        try {
            a(ScoreTargetGroup.class);
        } catch (Exception e) {
            Log.e(TAG, null, e);
        }
    }

    @Override
    public final void regenerate(Level level) {
        super.regenerate(level);
        a(aJ);
    }

    @Override
    public final List<ScoreTarget> createItems(Random random, Level level) {
        final int count = GameConstants.cloudCount;
        // Items are appended to aJ without clearing it first; each one comes from ScoreTarget's
        // pool or is newly built.
        for (int i = 0; i < count; i++) {
            aJ.add(ScoreTarget.obtain(this, random));
        }

        return aJ;
    }

    @Override
    public final Layer setLevelInfo(Theme level) {
        super.setLevelInfo(level);
        setTexturePack(s.a().e.c(AssetPaths.themeClipPath(level.id)));
        return this;
    }

    @Override
    public final Layer setTexturePack(com.funzio.pure2D.b.c texture) {
        super.setTexturePack(texture);
        a(texturePack.b());
        return this;
    }
}
