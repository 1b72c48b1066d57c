package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;

final class ForceUpdateClickListener extends a_2 {
    final ForceUpdateDialog dialog;

    ForceUpdateClickListener(ForceUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void a(boolean isSelected) {
        // Only the selected state acts. It opens the configured app URL first, then plays sound
        // 11.
        if (isSelected) {
            dialog.app.openStoreOrUrl(dialog.app.tracker.config.appUrl);
            dialog.app.getGameScene().dispatch(11);
        }
    }
}
