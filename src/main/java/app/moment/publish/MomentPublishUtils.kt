package app.moment.publish

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.core.log.PermissionApi
import app.log6.Logger

object MomentPublishUtils {

    @get:JvmName("loggerValue")
    val logger: Logger get() = MomentPublishManager.momentPublishLogger

    /** The same logger, for callers that read getLogger() or log. */
    fun getLogger(): Logger = logger

    val log: Logger get() = logger

    val momentService: AnalyticsTracker? get() = MomentPublishManager.momentService

    /**
     * Adds modular=true and sends the event only if the tracker is a PermissionApi; otherwise it
     * is dropped.
     */
    fun AnalyticsEvent?.trackModularEvent() {
        // A null event has nothing to send.
        val event = this ?: return
        (momentService as? PermissionApi)?.handleEvent(event.apply {
            put("modular", true)
        })
    }

    /** The same as event.trackModularEvent(), for callers that pass the event. */
    @JvmName("trackModularEventOf")
    fun trackModularEvent(event: AnalyticsEvent?) = event.trackModularEvent()
}
