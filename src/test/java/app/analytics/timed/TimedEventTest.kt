/*
 * Checks that TimedEvent measures time on the clock that Robolectric's main looper advances:
 * idleFor moves it by exactly 5000 ms, so costTime is exactly 5000 with no real waiting.
 */
package app.analytics.timed

import android.app.Application
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimedEventTest {

    @Test
    fun stopRecordsTheTimeSinceStart() {
        val event = TimedEvent()
        event.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        event.stop()
        assertEquals(5000L, event.properties.getLong("costTime"))
    }
}
