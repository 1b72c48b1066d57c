// Stands in for the Pure2D engine: a plain group used for counters (icon and text).
package com.funzio.pure2D.c;

public class e extends c {
}
