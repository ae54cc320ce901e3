/*
 * Checks RoomRewardView.startCountDown, which takes a scope, a duration, an end time in epoch
 * milliseconds and a finish callback. An end that has already passed finishes after one idle.
 * Restarting replaces the earlier countdown, and stopCountDown cancels it before its end.
 */
package com.cydanix.dranolor.dranolor_api.component.view

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomRewardViewTest {

    private val view = RoomRewardView(RuntimeEnvironment.getApplication())
    private val scope = CoroutineScope(Dispatchers.Main)
    private val finished = mutableListOf<String>()

    /**
     * Advances the paused main looper by two seconds of looper time so that work on
     * Dispatchers.Main gets to run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)

    @Test
    fun aRoundWhoseEndHasPassedFinishesAtOnce() {
        // The end is one millisecond in the past, so the callback fires without waiting out the
        // 300 000 duration.
        view.startCountDown(scope, 300_000, System.currentTimeMillis() - 1) { finished += "round" }
        idle()
        assertEquals(listOf("round"), finished)
    }

    @Test
    fun aNewCountDownReplacesTheRunningOneAndStopEndsIt() {
        view.startCountDown(scope, 300_000, System.currentTimeMillis() + 3_000) { finished += "first" }
        idle()
        view.startCountDown(scope, 300_000, System.currentTimeMillis() + 3_000) { finished += "second" }
        idle()
        view.stopCountDown()
        // The real sleep and a final idle carry both end times past. The empty list shows the
        // first countdown was replaced and the second was stopped.
        Thread.sleep(3_100)
        idle()
        assertEquals(emptyList<String>(), finished)
    }
}
