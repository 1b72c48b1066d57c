/*
 * Resume-button callback for ResumeDialog that, when called with inside true, closes the dialog
 * and then dispatches event 10.
 */
package com.cyviro.jetpack_kong.dialog;

final class ResumeContinueListener extends com.funzio.pure2D.k.a_2 {
    final ResumeDialog dialog;

    ResumeContinueListener(ResumeDialog resumeDialog) {
        dialog = resumeDialog;
    }

    @Override
    public void a(boolean inside) {
        if (inside) {// hide
            // Only close(), so onHide's resume restarts play.
            dialog.close();
            dialog.app.getGameScene().dispatch(10);
        }
    }
}
