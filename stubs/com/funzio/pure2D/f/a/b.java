// Stands in for the Pure2D engine: the blend modes.
package com.funzio.pure2D.f.a;

import android.opengl.GLES20;

public class b {
    // additive
    public static final a_2 a = new a_2(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
    // screen
    public static final a_2 b = new a_2(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_COLOR);
    // normal (premultiplied alpha)
    public static final a_2 g = new a_2(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
}
