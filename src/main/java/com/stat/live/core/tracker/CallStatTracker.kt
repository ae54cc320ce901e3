/*
 * Sends a prepared call result to the analytics tracker; an unprepared event or a missing tracker
 * service sends nothing.
 */
package com.stat.live.core.tracker

import analytics.AnalyticsTracker
import app.analytics3.AnalyticsSdk
import com.stat.live.core.event.CallStatEvent

object CallStatTracker {
    fun track(event: CallStatEvent) {
        event.event?.let { AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(it) }
    }
}
