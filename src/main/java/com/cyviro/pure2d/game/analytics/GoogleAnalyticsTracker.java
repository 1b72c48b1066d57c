package com.cyviro.pure2d.game.analytics;

import android.app.Activity;

import com.google.android.gms.analytics.g;
import com.google.android.gms.analytics.j;
import com.google.android.gms.analytics.k;
import com.google.android.gms.analytics.n;

/**
 * 
 * Help tracking game statistics
 * 
 */
public class GoogleAnalyticsTracker extends AnalyticsBase {
	protected static final String TAG = GoogleAnalyticsTracker.class.getSimpleName();
	
    protected final Activity activity;
    protected final n tracker;

    /**
     * Holds the activity for as long as this tracker lives.
     */
    public GoogleAnalyticsTracker(Activity activity) {
        this.activity = activity;
        final com.google.android.gms.analytics.c analytics = com.google.android.gms.analytics.c.a(this.activity);

        tracker = analytics.b();
        tracker.a(true);
    }

    /**
     * Track a vieew on screen
     * 
     * @param screenName desired view name
     */
    @Override
    public final void trackScreen(String screenName) {
        // The screen name is set on the tracker rather than on the hit, so later hits from this
        // tracker carry it too.
        tracker.a("&cd", screenName);
        tracker.a(new j().a());
    }

    /**
     * Track a generic event
     * 
     * @param category the event category
     * @param action the event action
     * @param label the event label
     */
    @Override
    public final void trackEvent(String category, String action, String label) {
        n tracker = this.tracker;
        g eventBuilder = new g();
        // These keys are the Measurement Protocol parameters for event category, action and label.
        eventBuilder.a("&ec", category);
        eventBuilder.a("&ea", action);
        eventBuilder.a("&el", label);
        tracker.a(eventBuilder.a());
    }

    /**
     * Track a timing
     * 
     * @param category the timing category
     * @param durationMillis a number that represents in milliseconds the time to load, cache, execute etc.
     */
    @Override
    public final void trackTiming(String category, double durationMillis) {
        n tracker = this.tracker;
        k timingBuilder = new k();

        // user timing category and time, in whole milliseconds; for example, 1500.4 ms becomes "1500"
        timingBuilder.a("&utc", category);
        timingBuilder.a("&utt", Long.toString(Math.round(durationMillis)));
        tracker.a(timingBuilder.a());
    }
}
