/*
 * Menu-button callback for ResumeDialog that, when called with inside true, hands ResumeMenuTask
 * to the dialog's a and dispatches event 10.
 */
package com.cyviro.jetpack_kong.dialog;

final class ResumeMenuListener extends com.funzio.pure2D.k.a_2 {
    final ResumeDialog dialog;

    ResumeMenuListener(ResumeDialog resumeDialog) {
        dialog = resumeDialog;
    }

    @Override
    public void a(boolean inside) {
        if (inside) {// back to menu
            dialog.a(new ResumeMenuTask(this));
            dialog.app.getGameScene().dispatch(10);
        }
    }
}
