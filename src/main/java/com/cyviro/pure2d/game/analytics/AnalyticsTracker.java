package com.cyviro.pure2d.game.analytics;

/**
 * 
 * Help tracking game statistics
 * 
 */
public interface AnalyticsTracker {
    /**
     * Track a vieew on screen
     * 
     * @param screenName desired view name
     */
    public void trackScreen(String screenName);

    /**
     * Track a timing
     * 
     * @param category the timing category
     * @param durationMillis time duration in millisecond
     */
    public void trackTiming(String category, double durationMillis);

    /**
     * Track a generic event
     * 
     * @param category the event category
     * @param action the event action
     * @param label the event label
     */
    public void trackEvent(String category, String action, String label);

}
