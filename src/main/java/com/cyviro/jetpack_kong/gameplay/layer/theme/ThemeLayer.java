package com.cyviro.jetpack_kong.gameplay.layer.theme;

import com.cyviro.jetpack_kong.model.Level;
import com.cyviro.jetpack_kong.model.Theme;

/**
 * The theme's own layer over the backdrop: tinted with the theme's sky colour and shown only for
 * animated themes.
 */
public class ThemeLayer extends com.funzio.pure2D.l.d {
    public Level level;

    /**
     * The level may be null (endless runs, menus).
     */
    public void setLevel(final Level level) {
        this.level = level;
    }

    public void setTheme(final Theme theme) {
        a(theme.skyColor);
        b(theme.animated);
    }
}
