/*
 * Analytics event class that passes the fixed name "pull_page_up" to AnalyticsEvent.
 */
package ui.transition

import analytics.event2.AnalyticsEvent

class PullUpPageTransition : AnalyticsEvent("pull_page_up")
