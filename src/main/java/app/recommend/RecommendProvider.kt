/*
 * Permission-API extension that builds a string recommend context from an optional analytics
 * event.
 */
package app.recommend

import analytics.event2.AnalyticsEvent
import app.core.log.PermissionApi

interface RecommendProvider: PermissionApi {
    fun getRecommendContext(event: AnalyticsEvent?): String?
}
