package com.cyviro.pure2d.game.analytics;

/**
 * Base of the analytics trackers.
 */
public abstract class AnalyticsBase implements AnalyticsTracker {
}
