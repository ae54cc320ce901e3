/*
 * Analytics event type named input_info, adding no fields of its own.
 */
package app.auth.model

import analytics.event2.AnalyticsEvent

class InputInfo : AnalyticsEvent("input_info")
