/*
 * On a press, hands off to the screen's onMenuPressed, which passes on MenuTask; this listener
 * dispatches no event itself.
 */
package com.cyviro.jetpack_kong.dialog;

final class MenuClickListener extends com.funzio.pure2D.k.a_2 {
    final ResultScreen screen;

    MenuClickListener(final ResultScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void a(boolean pressed) {
        if(pressed) {
            screen.onMenuPressed();
        }
    }
}
