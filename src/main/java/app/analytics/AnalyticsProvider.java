/*
 * Base type for analytics sinks; AnalyticsHub.dispatch calls track on each registered instance.
 */
package app.analytics;

public abstract class AnalyticsProvider {
    public abstract void track(AnalyticsEvent value);
}
