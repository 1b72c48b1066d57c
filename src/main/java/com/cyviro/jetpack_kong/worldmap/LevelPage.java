/*
 * One chapter page of the world map. The first a(scene) builds a background that defaults to the
 * city theme, a title label, twelve LevelItems inflated from XML in four rows of three, and a
 * weather layer. a(page, data) then fills these from a Chapter: theme, title and weather, one
 * level per item with its label, stars and icons, and, for a locked chapter, an unlock dialog in
 * place of the items.
 */
package com.cyviro.jetpack_kong.worldmap;

import com.funzio.pure2D.f_2;
import com.funzio.pure2D.k.s;
import com.funzio.pure2D.k.v;
import com.funzio.pure2D.m_2;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.dialog.UnlockDialog;
import com.cyviro.jetpack_kong.effects.BackgroundLayer;
import com.cyviro.jetpack_kong.effects.WeatherParticles;
import com.cyviro.jetpack_kong.model.Chapter;
import com.cyviro.jetpack_kong.model.Level;
import com.cyviro.jetpack_kong.model.Theme;

public class LevelPage extends com.funzio.pure2D.c.a.a_2 {
    public static final String TAG = LevelPage.class.getSimpleName();

    private BackgroundLayer background;
    private com.funzio.pure2D.j.d titleLabel;
    private UnlockDialog unlockDialog;
    private int firstItemIndex;
    private WeatherParticles weatherContainer;

    public LevelPage() {
        d(GameConstants.scaledWidth, GameConstants.scaledHeight);
        e(true);
    }

    @Override
    public final void a(final m_2 scene) {
        super.a(scene);
        // titleLabel doubles as the built flag, so later calls to a(scene) skip the build.
        if (titleLabel == null) {
        /* BG */
            background = new BackgroundLayer();
            background.b(false);
            background.setTheme(Theme.fromName("city")); // default
            a(background);

        /* Level data */
            titleLabel = new com.funzio.pure2D.j.d();
            titleLabel.a(s.a().e.a("font_ui_2_shadow"));
            titleLabel.i();
            titleLabel.a(com.funzio.pure2D.f.a.b.g);
            // Example: g_3.x 720, g_3.y 1280 and scale 1 put the title at 360, 1190.
            titleLabel.a(g_3.x / 2f, g_3.y - 90 * GameConstants.scale);
            a(titleLabel);

		/* items: a grid of 4 rows by 3 columns */
            final float width = g_3.x / 3f;
            // Cells are a third of g_3.x across and no taller than a fifth of g_3.y; with 720 by
            // 1280, a cell is 240 by min(240, 256) = 240.
            final float height = Math.min(width, g_3.y / 5f);
            final float startX = width / 2f;
            // Rows go downward in y: at scale 1 the first row is at 1280 - 120 - 120 = 1040, then
            // 800, 560 and 320.
            float startY = g_3.y - 120 * GameConstants.scale - height / 2f;

            // firstItemIndex takes R just before the twelve items are added; a(page, data) reads
            // them back as f(firstItemIndex + i).
            this.firstItemIndex = this.R;
            LevelItem item;
            for (int j = 0; j < 4; j++) {
                float x = startX;

                for (int i = 0; i < 3; i++) {
                    item = (LevelItem) s.a().a(com.cyviro.jetpack_kong.R.xml.pui_level_item);
                    item.a(x, startY);
                    a((f_2) item);
                    x += width;
                }
                startY -= height;
            }

            weatherContainer = new WeatherParticles();
            a(weatherContainer);
        }
    }

    @Override
    public final boolean a(final int page, final Object data) {
        // Any data that is not a Chapter throws ClassCastException here; a null chapter still
        // reaches super, but the method returns false.
        final Chapter chapter = (Chapter) data;
        if (super.a(page, chapter) && chapter != null) {
            /* BG */
            background.setTheme(chapter.getTheme());
            background.setLevel((Level) null);
            background.b(true);
            background.updateLightning();

               /* Level data */
            titleLabel.b(chapter.title);

            // Weather
            weatherContainer.setWeather(chapter.getTheme().variant);

            final boolean isLocked = chapter.isLocked();
            final int levelCount = chapter.levels.size();

            Level levelData;
            LevelItem item;
            /** Update items **/
            for (int i = 0; i < 12; i++) {
                item = (LevelItem) f(firstItemIndex + i);
                if (!isLocked) {
                    item.b(true);
                    // Items past the chapter's level count get null, so a chapter of 7 levels
                    // fills items 0 to 6 while items 7 to 11 fall to b(false) below; levels past
                    // the twelfth are never shown.
                    levelData = i < levelCount ? chapter.levels.get(i) : null;
                    item.levelData = levelData;

                    if (levelData != null && item.labelText != null) {
                        final v font = s.a().e;
                        final int levelNum = levelData.number;
                        item.labelText.b(levelData.numberText);

                        // The first match wins, in the order bonus, tutorial, boss; otherwise the
                        // label is empty and b below gets false.
                        if (levelData.isBonus()) {
                            item.bonusLabel
                                    .b(GameConstants.resources.getString(com.cyviro.jetpack_kong.R.string.bonus));
                        } else if (levelData.isTutorial()) {
                            item.bonusLabel
                                    .b(GameConstants.resources.getString(com.cyviro.jetpack_kong.R.string.start));
                        } else if (levelData.isBoss()) {
                            item.bonusLabel
                                    .b(GameConstants.resources.getString(com.cyviro.jetpack_kong.R.string.goal));
                        } else {
                            item.bonusLabel.b("");
                        }
                        item.bonusLabel
                                .b(!item.bonusLabel.D().isEmpty());

                        int stars = item.levelData.getRating();
                        // A rating of 0 or less passes false to starsIcon.b instead of setting f.
                        if (stars > 0) {
                            item.starsIcon.f(stars);
                            item.starsIcon.b(true);
                        } else {
                            item.starsIcon.b(false);
                        }
                        item.h(!item.levelData.isLocked());
                        item.gemIcon.b(!item.levelData.isLocked());
                        // The lock gets true only for a locked level that has no heaven gems or
                        // fewer than three stars; a locked level with 2 gems and rating 3 passes
                        // false.
                        item.lockIcon
                                .b(item.levelData.isLocked()
                                        && (levelData
                                        .getHeavenGems() <= 0 || levelData
                                        .getRating() < 3));

                        item.b(true);
                    } else {
                        item.b(false);
                    }
                } else {
                    // A locked chapter passes false to b on all twelve items, and the unlock
                    // dialog below stands in for them.
                    item.b(false);
                }
            }

            // Unlock dialog
            if (isLocked) {
                // The dialog is inflated and centered once, then reused for every locked chapter
                // with its fields rewritten each time.
                if (unlockDialog == null) {
                    unlockDialog = (UnlockDialog) s.a().a(com.cyviro.jetpack_kong.R.xml.pui_dialog_unlock_chapter);
                    unlockDialog.a(GameConstants.halfScaledWidth, GameConstants.halfScaledHeight);
                }

                final UnlockDialog dialog = unlockDialog;
                // w is cast to WorldMapScreen, so this page must sit under one.
                final WorldMapScreen world = (WorldMapScreen) w;
                dialog.unlockState = chapter;
                dialog.unlockItem = world;
                if (dialog.messageText != null) {
                    // The second text names the previous world (number - 1). Texts and cost are
                    // set only when the dialog has its messageText.
                    dialog.messageText.b(GameConstants.resources.getString(com.cyviro.jetpack_kong.R.string.unlock_world,
                            dialog.unlockState.number));
                    ((com.funzio.pure2D.j.d) dialog.completeButton.a("label"))
                            .b(GameConstants.resources.getString(com.cyviro.jetpack_kong.R.string.complete_world,
                                    dialog.unlockState.number - 1));
                    dialog.gemCounter.setValue(chapter.getDistanceOffset());
                }
                // a receives the same dialog on every locked visit; when an unlocked chapter
                // comes, u is called on it instead.
                a((f_2) unlockDialog);
            } else if (unlockDialog != null) {
                unlockDialog.u();
            }

            return true;
        } else {
            return false;
        }
    }
}
