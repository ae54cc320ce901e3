/*
 * Declares the AppInstall analytics event, which adds no properties beyond its name.
 */
package app.analytics.event

import analytics.event2.AnalyticsEvent

class InstallEvent : AnalyticsEvent(
    name = "AppInstall",
)
