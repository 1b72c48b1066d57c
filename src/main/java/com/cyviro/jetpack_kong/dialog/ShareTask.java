package com.cyviro.jetpack_kong.dialog;

import android.graphics.Bitmap;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.gameplay.MainScene;

final class ShareTask implements Runnable {
    final ShareClickListener listener;

    ShareTask(ShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        final Bitmap bmp;
        final MainScene mainScene;

        mainScene = (MainScene) listener.screen.bonus.scene;
		// Captures the screen at share size; a null bitmap means nothing is shared.
		bmp = mainScene.captureScreen((int) GameConstants.scaledWidth, (int) GameConstants.scaledHeight);
        if (bmp != null) {
            // No share of the bare bitmap exists in the game, so the app's own share with name and
            // store link is used.
            boolean bmpShared = false;

            if (!bmpShared) {
                listener.screen.app.shareWithImage(GameConstants.resources.getString(R.string.app_name), GameConstants.appUrl, bmp);
            }

            // Recycled on both paths, after the share call returns.
            bmp.recycle();
        }
    }
}
