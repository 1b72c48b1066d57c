/*
 * Undimmed modal pause dialog: btnMenu gets ResumeMenuListener and btnResume gets
 * ResumeContinueListener. Each onHide calls bonus.startLater(250) after the superclass hide.
 */
package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.R;

public class ResumeDialog extends BaseDialog {

    public ResumeDialog() {
        modal = true;
        setDimmed(false);

        initialize();
    }

    public static ResumeDialog obtain() {
        return (ResumeDialog) com.funzio.pure2D.k.s.a().a(R.xml.pui_dialog_resume);
    }

    @Override
    public void a(com.funzio.pure2D.k.s xml) {
        super.a(xml);

        com.funzio.pure2D.k.b button = (com.funzio.pure2D.k.b) a("btnMenu");
        button.a(new ResumeMenuListener(this));

        button = (com.funzio.pure2D.k.b) a("btnResume");
        button.a(new ResumeContinueListener(this));
    }

    @Override
    public void onHide(boolean immediate) {
        super.onHide(immediate);
        bonus.startLater(250);
    }
}
