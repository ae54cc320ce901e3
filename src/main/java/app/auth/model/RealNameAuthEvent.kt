/*
 * Analytics event type whose name is the same label as AuthStrings.text.
 */
package app.auth.model

import analytics.event2.AnalyticsEvent

class RealNameAuthEvent : AnalyticsEvent("实名认证")
