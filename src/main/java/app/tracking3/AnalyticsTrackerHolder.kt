package app.tracking3

/**
 * The tracker service that callers look up (AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java))
 * and hand events to with track(event): the analytics SDK's tracker interface.
 */
typealias AnalyticsTrackerHolder = analytics.AnalyticsTracker
