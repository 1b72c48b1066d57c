package com.cyviro.jetpack_kong.dialog;

import android.widget.Toast;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.gameplay.MainScene;

final class VideoSaveTask implements Runnable {

	final VideoSaveListener owner;

	VideoSaveTask(VideoSaveListener videoSaveListener) {
		owner = videoSaveListener;
	}

	@Override
	public void run() {
		MainScene mScene = (MainScene) owner.owner.x;
		if (mScene != null) {
			// The dialog is closed before the video ad is requested.
			owner.owner.canClose();
			owner.owner.app.showVideoAd(true);

			// The toast appears only when video ads are enabled. The ad call above is made either
			// way.
			if (GameConstants.videoAdsEnabled) {
				owner.owner.app.manager().showToast(
						GameConstants.context.getString(R.string.gg_event_watch_video), Toast.LENGTH_LONG);
			}
		}
	}
}
