// Stands in for the Pure2D engine: a press listener (buttons, tappable clips).
package com.funzio.pure2D.k;

public interface n {
    // pressed
    void u_();

    // released; true when released inside (a tap)
    void a(boolean inside);
}
