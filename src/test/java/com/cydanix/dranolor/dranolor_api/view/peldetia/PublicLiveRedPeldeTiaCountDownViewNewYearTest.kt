/*
 * Runs PublicLiveRedPeldeTiaCountDownViewNewYear on Robolectric's paused main looper, where pass
 * advances the clock and runs every task that has come due. bindData takes milliseconds and shows
 * whole seconds left, one tick per second, and the view hides when the count runs out. The tests
 * also cover rebinding and inputs under a second or null.
 */
package com.cydanix.dranolor.dranolor_api.view.peldetia

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cydanix.dranolor.dranolor_api.databinding.PublicLivePeldeTiaCountDownViewNewYearBinding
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
class PublicLiveRedPeldeTiaCountDownViewNewYearTest {

    private val view = PublicLiveRedPeldeTiaCountDownViewNewYear(RuntimeEnvironment.getApplication())
    private val title: TextView = PublicLivePeldeTiaCountDownViewNewYearBinding.bind(view.getChildAt(0)).titleText

    /**
     * idleFor(0) runs tasks already due without moving the clock, and larger values run the ticks
     * scheduled within that span.
     */
    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)

    @Test
    fun theRainCountdownTicksEachSecondAndHidesWhenItRunsOut() {
        // 2500 ms shows "2s", then "1s" one second later. After another second the view is GONE.
        view.bindData(2_500)
        pass(0)
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("2s", title.text.toString())
        pass(1)
        assertEquals("1s", title.text.toString())
        pass(1)
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun bindingAgainRestartsTheCountdownInsteadOfRunningTwo() {
        view.bindData(5_000)
        pass(0)
        // Rebinding with 5000 ms before any tick has run means the title after one second is "4s",
        // counted from the second bind.
        view.bindData(5_000)
        pass(1)
        assertEquals("4s", title.text.toString())
    }

    @Test
    fun lessThanASecondLeftShowsNothing() {
        // 999 ms is under a whole second, so the view is hidden at once without any idling. A null
        // duration also hides it.
        view.bindData(999)
        assertEquals(View.GONE, view.visibility)
        view.bindData(null)
        assertEquals(View.GONE, view.visibility)
    }
}
