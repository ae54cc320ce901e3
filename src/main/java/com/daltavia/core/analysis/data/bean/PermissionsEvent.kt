/*
 * Builds a permissions analytics event by storing the current and last state, topic and user id
 * under fixed keys; each setter returns the same event, so calls can be chained.
 */
package com.daltavia.core.analysis.data.bean

import androidx.annotation.Keep
import analytics.event2.AnalyticsEvent
@Keep
class PermissionsEvent : AnalyticsEvent("", false, false) {
    fun setCurrentState(currentState: String?): PermissionsEvent {
        put("currentstate", currentState)
        return this
    }

    fun setLastState(lastState: String?): PermissionsEvent {
        put("laststate", lastState)
        return this
    }

    fun setTopic(topic: String?): PermissionsEvent {
        put("topic", topic)
        return this
    }

    fun setUserId(userId: String?): PermissionsEvent {
        put("userid", userId)
        return this
    }
}
