/*
 * A single shared instance that adds fixed element content and title properties to each analytics
 * event passed to it.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import analytics.event2.AnalyticsEvent

/**
 * 埋点回调
 */
object PrologueButtonTrackCallback: Function1<AnalyticsEvent, Unit> {
    override fun invoke(event: AnalyticsEvent) {
        fillSensorsEvent(event)
    }

    private fun fillSensorsEvent(event: AnalyticsEvent) {
        event.apply {
            // The backslash keeps the dollar sign literal in the property key.
            put("\$element_content", "prologue_button")
            put("\$title", "msg_detail_page")
        }
    }
}
