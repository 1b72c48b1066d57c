/*
 * Runnable that RemoveAdsContinueListener hands to the dialog; when run it only calls close() on
 * that listener's dialog.
 */
package com.cyviro.jetpack_kong.dialog;

final class RemoveAdsCloseTask implements Runnable {
    final RemoveAdsContinueListener listener;

    RemoveAdsCloseTask(RemoveAdsContinueListener removeAdsCloseListener) {
        listener = removeAdsCloseListener;
    }

    @Override
    public void run() {
        listener.dialog.close();
    }
}
