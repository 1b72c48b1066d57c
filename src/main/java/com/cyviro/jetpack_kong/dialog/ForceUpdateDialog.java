/*
 * Shows a dimmed dialog that cannot be cancelled. Its "btnUpdate" child gets a
 * ForceUpdateClickListener, which opens the configured app URL when the button is selected.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.b;
import com.funzio.pure2D.k.s;
import com.cyviro.jetpack_kong.R;

public class ForceUpdateDialog extends BaseDialog {

    public ForceUpdateDialog() {
        cancelable = false;
        setDimmed(true);
    }

    /**
     * Casts whatever s.a().a returns for R.xml.pui_force_update, so that resource must produce a
     * ForceUpdateDialog.
     */
    public static ForceUpdateDialog getInstance() {
        return (ForceUpdateDialog) s.a().a(R.xml.pui_force_update);
    }

    @Override
    public final void a(s root) {
        super.a(root);
        b btnUpdate = (b) a("btnUpdate");
        btnUpdate.a(new ForceUpdateClickListener(this));
    }
}
