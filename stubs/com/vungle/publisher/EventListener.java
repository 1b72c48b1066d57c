// Stand-in for the Vungle Publisher SDK's EventListener: onVideoView reports how much of the video was
// watched, onAdEnd that the ad closed.
package com.vungle.publisher;

public interface EventListener {
    void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);

    void onAdEnd(boolean wasCallToActionClicked);
}
