/*
 * Runnable that LevelIntroDialog passes to x on show; when run it dismisses that dialog, but only
 * while the dialog's s_2 flag is true.
 */
package com.cyviro.jetpack_kong.dialog;

final class IntroAutoHideTask implements Runnable {
    final LevelIntroDialog dialog;

    IntroAutoHideTask(LevelIntroDialog levelIntroDialog) {
        dialog = levelIntroDialog;
    }

    @Override
    public void run() {
        if (dialog.s_2) {// only if still visible
            dialog.dismiss();
        }
    }
}
