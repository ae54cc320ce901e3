/*
 * Enumerates component kinds with integer codes; valueOf maps 0, 1 and 2 back to ACTIVITY,
 * FRAGMENT and COMPONENT, and any other code to null.
 */
package app.pay.model

enum class ComponentType(val value: Int) {
    ACTIVITY(0),
    FRAGMENT(1),
    COMPONENT(2);

    companion object {
        @JvmStatic
        fun valueOf(type: Int): ComponentType? {
            return when (type) {
                0 -> ACTIVITY
                1 -> FRAGMENT
                2 -> COMPONENT
                else -> null
            }
        }
    }
}
