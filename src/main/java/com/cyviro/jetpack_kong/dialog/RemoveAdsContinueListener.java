/*
 * Continue-button callback that, when called with inside true, hands a RemoveAdsCloseTask to the
 * dialog's a instead of closing directly, then dispatches event 11.
 */
package com.cyviro.jetpack_kong.dialog;

final class RemoveAdsContinueListener extends com.funzio.pure2D.k.a_2 {
    final RemoveAdsDialog dialog;

    RemoveAdsContinueListener(RemoveAdsDialog removeAdsDialog) {
        dialog = removeAdsDialog;
    }

    @Override
    public void a(boolean inside) {
        if (inside) {// hide
            dialog.a(new RemoveAdsCloseTask(this));

            dialog.app.getGameScene().dispatch(11);
        }
    }
}
