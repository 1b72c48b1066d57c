/*
 * On a press, passes the screen's shared restartTask, a RestartTask, to a(Runnable); no event is
 * dispatched here.
 */
package com.cyviro.jetpack_kong.dialog;

final class NextClickListener extends com.funzio.pure2D.k.a_2 {
    final ResultScreen screen;

    NextClickListener(final ResultScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void a(boolean pressed) {
        if(pressed) {
            screen.a(screen.restartTask);
        }
    }
}
