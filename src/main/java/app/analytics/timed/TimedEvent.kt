/*
 * Measures how long an action took. Call start first to mark the clock; stop then reads the
 * elapsed units and records them as costTime.
 */
package app.analytics.timed

import clock.ElapsedClock
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class TimedEvent : EventBuilder() {
    var clock = ElapsedClock(TimeUnit.MILLISECONDS.toMillis(1))
    var startTime = AtomicLong()

    fun start() {
        clock.markStart()
    }

    fun stop() {
        startTime.set(clock.elapsedUnits())
        setCostTime(startTime.get())
    }
}
