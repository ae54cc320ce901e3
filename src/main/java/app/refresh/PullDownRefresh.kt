/*
 * An analytics event named pull_down_refresh that adds no fields of its own.
 */
package app.refresh

import analytics.event2.AnalyticsEvent

class PullDownRefresh() : AnalyticsEvent("pull_down_refresh") {


}
