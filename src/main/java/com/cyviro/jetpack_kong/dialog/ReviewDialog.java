package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.R;

public class ReviewDialog extends BaseDialog {

    public ReviewDialog() {
        setDimmed(true);
    }



    public static ReviewDialog obtain() {
        return (ReviewDialog) com.funzio.pure2D.k.s.a().a(R.xml.pui_review);
    }

    @Override
    public void a(com.funzio.pure2D.k.s xml) {
        super.a(xml);

        // Okay opens the review, Later only hides, and Never stores -1 so it is not offered again.
        com.funzio.pure2D.k.b button = (com.funzio.pure2D.k.b) a("btnOkay");
        button.a(new ReviewOkayListener(this));

        button = (com.funzio.pure2D.k.b) a("btnLater");
        button.a(new HideOnPressListener(this));

        button = (com.funzio.pure2D.k.b) a("btnNever");
        button.a(new ReviewNeverListener(this));
    }
}
