/*
 * Defines an event logger whose only abstract method is logEvent. Every other method builds or
 * passes along a props map and delegates to logEvent.
 */
package app.analytics2

interface Analytics {

    fun logEvent(eventName: String, props: Map<String, String>?)

    /**
     * If two pairs share a key, mapOf keeps the later value.
     */
    fun trackEvent(eventName: String, vararg parameter: Pair<String, String>) {
        logEvent(eventName, mapOf(*parameter))
    }

    /**
     * The block runs with a fresh HashMap as its receiver. A null block logs the event with null
     * props.
     */
    fun track(eventName: String, block: (HashMap<String, String>.() -> Unit)?) {
        logEvent(eventName, block?.let { HashMap<String, String>().apply(it) })
    }

    // The other names callers log an event with a ready map by.
    fun record(eventName: String, props: Map<String, String>?) = logEvent(eventName, props)

    fun report(eventName: String, props: Map<String, String>?) = logEvent(eventName, props)

    fun trackMap(eventName: String, props: Map<String, String>?) = logEvent(eventName, props)

}
