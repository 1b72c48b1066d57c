package com.cyviro.jetpack_kong.assets;

/**
 * Builders for asset paths
 */
public final class AssetPaths {

    public static String spritePath(String name) {
        return String.format("asset://sprites/%s.png", name);
    }

    public static String clipPath(String name) {
        return String.format("asset://sprites/clips/%s.json", name);
    }

    public static String charClipPath(String name) {
        return String.format("asset://sprites/clips/chars/%s.json", name);
    }

    public static String themeClipPath(String name) {
        return String.format("asset://sprites/clips/themes/%s.json", name);
    }
}
