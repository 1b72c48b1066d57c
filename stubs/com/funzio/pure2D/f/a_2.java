// Stands in for the Pure2D engine: a colour (ARGB).
package com.funzio.pure2D.f;

public class a_2 {
    public static final a_2 c = new a_2(0xFF808080);
    public static final a_2 d = new a_2(0x00FFFFFF);
    public static final a_2 e = new a_2(0xFFFFFFFF);
    public static final a_2 h = new a_2(0xFFFFFF00);
    public static final a_2 i = new a_2(0xFFFF0000);

    // ARGB
    public int a;

    public a_2(int argb) {
        a = argb;
    }
}
