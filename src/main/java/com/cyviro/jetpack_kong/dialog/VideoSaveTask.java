package com.cyviro.jetpack_kong.dialog;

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
			owner.owner.close();
			owner.owner.app.showVideoAd(true);

			// The event is sent only when game services are enabled. The ad call above is made
			// either way.
			if (GameConstants.gameServiceAvailable) {
				owner.owner.app.getGamesService().incrementAchievement(
						GameConstants.resources.getString(R.string.gg_event_watch_video), 1);
			}
		}
	}
}
