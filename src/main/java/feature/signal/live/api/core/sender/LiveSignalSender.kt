package feature.signal.live.api.core.sender

import analytics.AnalyticsTracker
import app.analytics3.AnalyticsSdk
import feature.signal.live.api.bean.LiveSignal

/** Sends a prepared [LiveSignal] through the app's analytics tracker. */
object LiveSignalSender {
    fun send(signal: LiveSignal) {
        signal.event?.let { AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(it) }
    }
}
