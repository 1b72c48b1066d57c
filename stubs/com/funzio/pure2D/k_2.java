// Stands in for the Pure2D engine: the GL capabilities; there is no GL here, so none are found.
package com.funzio.pure2D;

public class k_2 {
    // GL_EXTENSIONS
    public static String b = "";
    // non-power-of-two textures
    public static boolean c;
    // GL_MAX_TEXTURE_SIZE
    public static int h;
}
