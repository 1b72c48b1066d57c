// Stands in for the Pure2D engine: a rectangle shape (a box of its size).
package com.funzio.pure2D.h;

public class d extends com.funzio.pure2D.DisplayObject {
}
