// Stands in for the Pure2D engine: a display object, as c-world containers take it.
package com.funzio.pure2D;

public interface f_2 {
}
