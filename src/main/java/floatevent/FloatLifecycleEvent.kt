package floatevent

/**
 * Posted on the event bus when the room's floating view should change: type 3 dismisses it
 * quietly, type 4 dismisses it and says so.
 */
class FloatLifecycleEvent(private val type: Int) {
    fun getType(): Int = type
}
