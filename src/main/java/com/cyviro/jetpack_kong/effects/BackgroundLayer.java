/*
 * Builds a themed backdrop from three children handed to a in order: backgroundImage, a midground
 * layer holding left and right building frames, and a ThemeLayer. setTheme loads the theme's
 * atlas, fills the frames and then forwards the theme. setLevel seeds random and forwards the
 * level. updateLightning runs a single reused i effect on the midground layer. The callers in
 * LevelPage and HiddenGemsScreen call setTheme, then setLevel with null, then updateLightning.
 */
package com.cyviro.jetpack_kong.effects;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.assets.AssetPaths;
import com.cyviro.jetpack_kong.gameplay.GameScreen;
import com.cyviro.jetpack_kong.gameplay.layer.theme.ThemeLayer;
import com.cyviro.jetpack_kong.model.Level;
import com.cyviro.jetpack_kong.model.Theme;

import java.util.Random;

public class BackgroundLayer extends com.funzio.pure2D.l.d {
    private static final String TAG = BackgroundLayer.class.getSimpleName();

    public ThemeLayer worldTheme;
    public com.funzio.pure2D.l.h backgroundImage;
    private com.funzio.pure2D.l.h midgroundLeft, midgroundRight;
    public com.funzio.pure2D.l.d midgroundLayer;
    public GameScreen levelInfo;
    private com.funzio.pure2D.a.i progressEffect;
    private Random random = new Random();

    public BackgroundLayer() {
        d(GameConstants.scaledWidth, GameConstants.scaledHeight);
        a(com.funzio.pure2D.f.a.b.g);

        backgroundImage = new com.funzio.pure2D.l.h();
        a(backgroundImage);

        // midground has houses
        midgroundLayer = new com.funzio.pure2D.l.d();
        a((com.funzio.pure2D.n) midgroundLayer);

        midgroundLeft = new com.funzio.pure2D.l.h();
        midgroundLayer.a(midgroundLeft);

        midgroundRight = new com.funzio.pure2D.l.h();
        midgroundLayer.a(midgroundRight);

        worldTheme = new ThemeLayer();

        a((com.funzio.pure2D.n) worldTheme);
    }

    public final void setLevel(final Level stage) {
        // A null stage falls back to the current mode's seed, which is the path taken when screens
        // pass (Level) null.
        final long seed = (stage != null) ? stage.getSeed() : JetpackKongApplication.getInstance().currentMode.getSeed();
        random.setSeed(seed);

        worldTheme.setLevel(stage);
    }

    public final BackgroundLayer setTheme(final Theme theme) {
        final com.funzio.pure2D.k.v font = com.funzio.pure2D.k.s.a().e;

        // All frames of the theme atlas; the atlas path comes from theme.id.
        final com.funzio.pure2D.b.c clip = font.c(AssetPaths.themeClipPath(theme.id));
        a(clip.b());
        backgroundImage.a(clip.a("background.png"));

        // new midground
        final com.funzio.pure2D.b.b leftBuilding = clip.a("midground_left.png");
        midgroundLeft.a(leftBuilding);
        // b gets whether the frame was found, so a theme atlas without midground_left.png passes
        // false; the right building does the same.
        midgroundLeft.b(leftBuilding != null);
        final com.funzio.pure2D.b.b rightBuilding = clip.a("midground_right.png");
        midgroundRight.a(rightBuilding);
        midgroundRight.b(rightBuilding != null);
        // align the right building with the right edge of the screen
        midgroundRight.a(GameConstants.scaledWidth - midgroundRight.l());

        worldTheme.setTheme(theme);

        return this;
    }

    public final void updateLightning() {
        // Example: unit300 at scale 1 gives offset -300 and f(30000).
        final float offset = -GameConstants.unit300;

        // slowly moves the midground layer
        if (progressEffect == null) {
            // The effect is created and attached only on the first call, so later calls reuse it
            // instead of stacking a new effect on the midground layer each time.
            progressEffect = new com.funzio.pure2D.a.i(null);
            progressEffect.g(2);
            progressEffect.f((int) (-100 * offset));
            midgroundLayer.a(progressEffect);
        }
        // This runs on every call, including the first, with offset as the last argument.
        progressEffect.b(0, 0, 0, offset);
    }
}
