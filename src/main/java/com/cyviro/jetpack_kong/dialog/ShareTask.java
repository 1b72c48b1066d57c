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

        mainScene = (MainScene) listener.screen.bonus.mainScene;
		// Captures the screen at share size; a null bitmap means nothing is shared.
		bmp = mainScene.captureScreen((int) GameConstants.SHARE_WIDTH, (int) GameConstants.SHARE_HEIGHT);
        if (bmp != null) {
            boolean bmpShared = listener.screen.app.getShare().tryShareBitmap(bmp);

            // Falls back to the app's own share with name and message when tryShareBitmap returns
            // false.
            if (!bmpShared) {
                listener.screen.app.share(GameConstants.context.getString(R.string.app_name), GameConstants.SHARE_MESSAGE, bmp);
            }

            // Recycled on both paths, after the share call returns.
            bmp.recycle();
        }
    }
}
