/*
 * Holds the Clock the app reads. Until a clock is assigned, each read returns a new SystemClock
 * backed by System.currentTimeMillis.
 */
package app.clock

object ClockProvider {
    private var customClock: Clock? = null

    var clock: Clock
        get() = customClock ?: SystemClock()
        set(p) {
            customClock = p
        }

    class SystemClock : Clock {
        override fun currentTimeMillis(): Long = System.currentTimeMillis()
    }
}
