/*
 * Analytics event type named submit_info, adding no fields of its own.
 */
package app.auth.model

import analytics.event2.AnalyticsEvent

class SubmitInfo : AnalyticsEvent("submit_info")
