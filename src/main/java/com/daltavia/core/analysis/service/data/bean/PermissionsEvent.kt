/*
 * Builds an analytics event about a permission state change; each setter stores one value under
 * its key through put and returns the same instance, so the calls can be chained.
 */
package com.daltavia.core.analysis.service.data.bean

import androidx.annotation.Keep
import analytics.event2.AnalyticsEvent

@Keep
class PermissionsEvent(
) : AnalyticsEvent ("", false, false) {

    fun setLastState(state: String?): PermissionsEvent {
        put("laststate",state)
        return this
    }

    fun setCurrentState(state: String?): PermissionsEvent {
        put("currentstate",state)
        return this
    }

    fun setTopic(topic: String?): PermissionsEvent {
        put("topic",topic)
        return this
    }

    fun setUserId(id: String?): PermissionsEvent {
        put("userid",id)
        return this
    }

}
