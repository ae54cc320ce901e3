/*
 * Declares the goingback analytics event, which adds no properties beyond its name.
 */
package app.analytics.event

import analytics.event2.AnalyticsEvent

class GoingBackEvent : AnalyticsEvent(
    name = "goingback",
)
