// Stands in for the Pure2D engine: logging switch of the URL tasks.
package com.funzio.pure2D.loaders.a;

public class m {
    public static boolean j;
}
