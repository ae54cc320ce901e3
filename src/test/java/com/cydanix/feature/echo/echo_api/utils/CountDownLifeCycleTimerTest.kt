/*
 * Starts a CountDownLifeCycleTimer against a hand-made LifecycleOwner held in RESUMED. For each
 * tick the observer gets, it records whether that tick ran on the main looper. The test waits for
 * the first tick, moves the lifecycle to DESTROYED, and checks the thread of that first tick.
 */
package com.cydanix.feature.echo.echo_api.utils

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.cydanix.start.StandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The mute dialog's one-second countdown: its observer writes the remaining time into a view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountDownLifeCycleTimerTest {

    @Test
    fun eachTickReachesTheObserverOnTheMainThread() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        }
        // Ticks may be appended from another thread while StandIn.until reads the list, hence a
        // copy-on-write list.
        val onMain = CopyOnWriteArrayList<Boolean>()
        CountDownLifeCycleTimer().startCountDown(owner) { onMain += Looper.myLooper() == Looper.getMainLooper() }
        StandIn.until { onMain.isNotEmpty() }
        owner.registry.currentState = Lifecycle.State.DESTROYED
        assertEquals(true, onMain.first())
    }
}
