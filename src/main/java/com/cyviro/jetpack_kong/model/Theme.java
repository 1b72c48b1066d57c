/*
 * Holds the music, colours, decoration, hazard level and variant for each theme. One instance per
 * id is created in a static block and shared. fromName() returns that shared instance, and
 * Chapter.getTheme() resolves names through it. Names outside the five registered ids resolve to
 * city.
 */
package com.cyviro.jetpack_kong.model;

import com.funzio.pure2D.f.a_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Theme is a model for app theme, such as Halloween, Winter, Lava, Japan, etc.
 */
public final class Theme {

    /**
     * Filled only in the static initializer. Because the constructor is private, these five
     * instances are the only Theme objects.
     */
    private static final Map<String, Theme> REGISTRY = new HashMap<String, Theme>();

    public final String id, musicPath, decoration;
    public final a_2 skyColor, groundColor, accentColor;
    public final int hazardLevel, variant;
    public final boolean animated;

    static {
        REGISTRY.put("city", new Theme("city"));
        REGISTRY.put("halloween", new Theme("halloween"));
        REGISTRY.put("japan", new Theme("japan"));
        REGISTRY.put("lava", new Theme("lava"));
        REGISTRY.put("winter", new Theme("winter"));
    }

    /**
     * Compares ids ignoring case. Any id other than japan, lava, halloween and winter gets the
     * city values in the final branch.
     */
    private Theme(String id) {
        this.id = id;

        if ("japan".equalsIgnoreCase(id)) {
            this.animated = false;
            this.skyColor = null;
            this.groundColor = null;
            this.accentColor = null;
            this.hazardLevel = 2;
            this.decoration = null;
            this.variant = 4;
            this.musicPath = "sounds/music_japan.ogg";

        } else if ("lava".equalsIgnoreCase(id)) {
            this.animated = true;
            this.skyColor = new a_2(0xFF330000);
            // groundColor and accentColor refer to one and the same a_2 object.
            this.groundColor = this.accentColor = new a_2(0xFF990000);
            this.hazardLevel = 4;
            this.decoration = null;
            this.variant = 1;
            this.musicPath = "sounds/music_lava.ogg";

        } else if ("halloween".equalsIgnoreCase(id)) {
            this.animated = true;
            this.skyColor = new a_2(0xFF01445A);
            this.groundColor = null;
            this.accentColor = null;
            this.hazardLevel = 6;
            this.decoration = "pumpkin";
            this.variant = 2;
            this.musicPath = "sounds/music_halloween.ogg";

        } else if ("winter".equalsIgnoreCase(id)) {
            this.animated = false;
            this.skyColor = null;
            this.groundColor = null;
            this.accentColor = null;
            this.hazardLevel = 8;
            this.decoration = null;
            this.variant = 3;
            this.musicPath = "sounds/music_winter.ogg";

        } else {   // city
            this.animated = false;
            this.skyColor = null;
            this.groundColor = null;
            this.accentColor = null;
            this.hazardLevel = 0;
            this.decoration = null;
            this.variant = 0;
            this.musicPath = "sounds/music_theme.ogg";
        }
    }

    public static Theme fromName(String name) {
        // The map lookup is case-sensitive, unlike the constructor. "Japan" and null both fall
        // back to the city instance.
        Theme result = REGISTRY.get(name);
        if (result == null) {
            result = REGISTRY.get("city");
        }

        return result;
    }
}
