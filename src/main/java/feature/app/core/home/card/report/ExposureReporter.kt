/*
 * Turns a card exposure, or a card's time on top, into an analytics event and tracks it. When no
 * AnalyticsTracker is registered, the event is dropped without error.
 */
package feature.app.core.home.card.report

import analytics.AnalyticsTracker
import app.tracking3.AnalyticsRegistry
import feature.app.core.home.card.track.event.CardExposeEvent
import feature.app.core.home.card.track.event.CardExposureTracker

/** Hands the swipe deck's exposure events to the analytics tracker. */
object ExposureReporter {
    fun track(event: CardExposeEvent) {
        AnalyticsRegistry.get(AnalyticsTracker::class.java)?.track(event.toEvent())
    }

    fun track(tracker: CardExposureTracker) {
        AnalyticsRegistry.get(AnalyticsTracker::class.java)?.track(tracker.toEvent())
    }
}
