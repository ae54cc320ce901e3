package app.core.kit.stat.event

import org.json.JSONObject

/** One analytics event: its name and the properties put on it. */
class StatEvent(val eventName: String) {
    val properties = JSONObject()

    fun put(key: String, value: Any?): StatEvent {
        properties.put(key, value)
        return this
    }
}
