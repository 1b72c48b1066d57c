// Stand-in for the Vungle Publisher SDK's VunglePub: after init one stand-in video is playable; playAd
// plays it through at once and reports a completed view, then the ad's end, to the event listeners on the
// main looper. Plays are counted in playCount with the config of the last in lastConfig.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class VunglePub {
    public static final int VIDEO_MILLIS = 15000;
    private static final VunglePub instance = new VunglePub();
    private final List<EventListener> listeners = new ArrayList<>();
    private final AdConfig globalAdConfig = new AdConfig();
    private String appId;
    public boolean resumed;
    public int playCount;
    public AdConfig lastConfig;

    public static VunglePub getInstance() {
        return instance;
    }

    public final boolean init(Context context, String appId) {
        this.appId = appId;
        return true;
    }

    public final void setEventListeners(EventListener... eventListeners) {
        listeners.clear();
        listeners.addAll(Arrays.asList(eventListeners));
    }

    public final void clearEventListeners() {
        listeners.clear();
    }

    public final void onResume() {
        resumed = true;
    }

    public final void onPause() {
        resumed = false;
    }

    public final boolean isAdPlayable() {
        return appId != null;
    }

    public final AdConfig getGlobalAdConfig() {
        return globalAdConfig;
    }

    public final void playAd(AdConfig config) {
        playCount++;
        lastConfig = config;
        final List<EventListener> targets = new ArrayList<>(listeners);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EventListener listener : targets) {
                listener.onVideoView(true, VIDEO_MILLIS, VIDEO_MILLIS);
                listener.onAdEnd(false);
            }
        });
    }
}
