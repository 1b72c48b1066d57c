// Stands in for the Pure2D engine: logging switch of the load tasks.
package com.funzio.pure2D.loaders.a;

public class a_2 {
    public static boolean a;
}
