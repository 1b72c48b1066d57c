/*
 * A cancelable, modal dialog that shows one message with a sparkle effect and an okay button,
 * built from the alert layout resource through createAlert.
 */
package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.gameplay.reward.SparkleEffect;

public class AlertDialog extends BaseDialog {
    public com.funzio.pure2D.j.d messageText;
    public SparkleEffect sparkleEffect;
    public String message;

    public AlertDialog() {
        super();

        cancelable = true;
        modal = true;
    }

    public static AlertDialog createAlert() {
        return (AlertDialog) com.funzio.pure2D.k.s.a().a(R.xml.pui_dialog_alert);
    }

    @Override
    public final void a(final com.funzio.pure2D.k.s scene) {
        super.a(scene);

        sparkleEffect = (SparkleEffect) a("sparkle");

        messageText = (com.funzio.pure2D.j.d) a("txtMessage");
        // message must be set before a(scene) runs, because this class reads it only here.
        messageText.b(message);

        final com.funzio.pure2D.k.b okayBtn = (com.funzio.pure2D.k.b) a("btnOkay");
        okayBtn.a(new DialogCloseButtonListener(this));
    }
}
