/*
 * Feeds two states through WssStateCollector into a TextView and checks that the tip shows only
 * the last one: its message, its service-created flag and its connect-state label, with nothing
 * left over from the first state.
 */
package com.cydanix

import android.app.Application
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import wss.state.WssState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WssStateCollectorTest {

    @Test
    fun socketStateTipShowsTheLatestState() {
        val tip = TextView(RuntimeEnvironment.getApplication())
        // flowOf emits synchronously inside runBlocking, so both updates have reached the tip by
        // the time collect returns.
        runBlocking {
            flowOf(
                WssState(connectState = 4, message = "connecting"),
                WssState(isServiceCreated = true, connectState = 1, message = "open")
            ).collect(WssStateCollector(tip))
        }
        val text = tip.text.toString()
        // The tip's text doubles as the assert message, so a failure prints what the tip actually
        // showed.
        assertTrue(text, text.contains("已连接") && text.contains("open") && text.contains("true"))
        assertFalse(text, text.contains("连接中") || text.contains("connecting"))
    }
}
