/*
 * Button callback that, when called with inside true, closes the given AlertDialog and then
 * dispatches event 11 to the game scene.
 */
package com.cyviro.jetpack_kong.dialog;

final class DialogCloseButtonListener extends com.funzio.pure2D.k.a_2 {
    final AlertDialog dialog;

    DialogCloseButtonListener(AlertDialog alertDialog) {
        dialog = alertDialog;
    }

    @Override
    public void a(boolean inside) {
        if (inside) {// hide
            dialog.close();

            dialog.app.getGameScene().dispatch(11);
        }
    }
}
