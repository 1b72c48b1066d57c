package com.cyviro.jetpack_kong.dialog;

final class ResumeContinueListener extends com.funzio.pure2D.k.a_2 {
    final ResumeDialog dialog;

    ResumeContinueListener(ResumeDialog resumeDialog) {
        dialog = resumeDialog;
    }

    @Override
    public void a(boolean inside) {
        if (inside) {// hide
            // Only hide(), so onHide's resume restarts play.
            dialog.hide();
            dialog.app.sounds().play(10);
        }
    }
}
