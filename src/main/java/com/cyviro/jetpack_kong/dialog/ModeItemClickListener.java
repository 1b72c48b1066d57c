/*
 * Button callback for a ModeItemView that, when called with inside true, dispatches event 10 and
 * hands the view's a a ModeUnlockTask, which reads the view through this listener.
 */
package com.cyviro.jetpack_kong.dialog;

final class ModeItemClickListener extends com.funzio.pure2D.k.a_2 {
    final ModeItemView view;

    ModeItemClickListener(ModeItemView modeItemView) {
        view = modeItemView;
    }

    @Override
    public void a(boolean inside) {
        if (inside) {
            view.application.getGameScene().dispatch(10);

            view.a(new ModeUnlockTask(this));

        }
    }
}
