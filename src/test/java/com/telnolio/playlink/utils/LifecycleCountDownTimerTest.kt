/*
 * Runs LifecycleCountDownTimer against a hand-driven LifecycleRegistry and Robolectric's
 * main-looper clock, counting how often its timeout callback fires. Time counts only while the
 * owner is resumed: CREATED pauses the count, RESUMED continues it with the time already spent,
 * and DESTROYED ends it for good.
 */
package com.telnolio.playlink.utils

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** The 90-second load timeout of a PlayLink game: it counts only while the game screen is started. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LifecycleCountDownTimerTest {

    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }
    private var timeouts = 0

    private fun startTimer(): LifecycleCountDownTimer {
        owner.registry.currentState = Lifecycle.State.RESUMED
        // The state is set to RESUMED before the timer is built, so the countdown starts at once.
        return LifecycleCountDownTimer(owner.getLifecycle(), {}, { timeouts++ })
    }

    /**
     * Idles the main looper while advancing its clock, running each callback that falls due within
     * the given seconds.
     */
    private fun pass(seconds: Long) = ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS)

    @Test
    fun theGameTimesOutAfter90Seconds() {
        startTimer()
        pass(89)
        assertEquals(0, timeouts)
        pass(2)
        assertEquals(1, timeouts)
    }

    @Test
    fun timeInTheBackgroundDoesNotCount() {
        startTimer()
        pass(30)
        owner.registry.currentState = Lifecycle.State.CREATED
        pass(120)
        assertEquals(0, timeouts)
        owner.registry.currentState = Lifecycle.State.RESUMED
        // 30 s before the pause plus 55 s after it makes 85 s, still under 90; the next 10 s bring
        // the total to 95, and the timeout fires once.
        pass(55)
        assertEquals(0, timeouts)
        pass(10)
        assertEquals(1, timeouts)
    }

    @Test
    fun aTimerMadeBeforeTheScreenStartsCountsOnceItStarts() {
        owner.registry.currentState = Lifecycle.State.CREATED
        LifecycleCountDownTimer(owner.getLifecycle(), {}, { timeouts++ })
        owner.registry.currentState = Lifecycle.State.RESUMED
        pass(91)
        assertEquals(1, timeouts)
    }

    @Test
    fun aClosedGameNeverTimesOut() {
        startTimer()
        pass(30)
        owner.registry.currentState = Lifecycle.State.DESTROYED
        pass(120)
        assertEquals(0, timeouts)
    }
}
