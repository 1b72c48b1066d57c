/*
 * On a press, passes a new RestartClickTask to the screen's a(Runnable); the task, not this
 * listener, dispatches the event.
 */
package com.cyviro.jetpack_kong.dialog;

final class RestartClickListener extends com.funzio.pure2D.k.a_2 {
    final ResultScreen screen;

    RestartClickListener(final ResultScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void a(final boolean pressed) {
        if (pressed) {
            screen.a(new RestartClickTask(this));
        }
    }
}
