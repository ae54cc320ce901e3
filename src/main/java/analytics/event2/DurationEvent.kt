package analytics.event2

import clock.ElapsedClock
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

open class DurationEvent(
    name: String?,
    val durationProperty: String? = "duration",
    unit: Long = TimeUnit.SECONDS.toMillis(1)
) : AnalyticsEvent(name) {
    var timer = ElapsedClock(unit)
    var startTime = AtomicLong(0)

    /**
     * This is the last tracked value and stays zero until trackDuration runs.
     */
    val duration: Long
        get() = startTime.get()

    /**
     * Compute the current timer value and attach it as a property under the
     * configured [durationProperty] name. Returns `this` for chaining.
     */
    fun trackDuration(): DurationEvent {
        startTime.set(timer.elapsedUnits())
        // A null durationProperty makes put skip, so nothing is attached.
        this.put(durationProperty, startTime.get())
        return this
    }

    fun restartTimer() {
        timer.markStart()
    }
}
