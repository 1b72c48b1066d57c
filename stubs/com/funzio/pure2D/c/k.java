// Stands in for the Pure2D engine: a plain group used as a bar of views.
package com.funzio.pure2D.c;

public class k extends c {
}
