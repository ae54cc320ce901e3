/*
 * Checks ForegroundServiceManager's timing on the main looper. startService must start
 * LiveForegroundService with action "start" once the looper runs. A stopService issued right after
 * is held back: no stop is seen at 100 ms, but one is seen after a further 1000 ms.
 */
package app.foreground

import android.app.Application
import android.os.Looper
import app.common3.AppGlobals
import com.cydanix.dranolor.dranolor_api.service.LiveForegroundService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForegroundServiceManagerTest {

    @Test
    fun roomServiceStartsAtOnceAndAStopRightAfterWaitsOutTheOneSecondGap() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(app)
        val shadowApp = shadowOf(app)
        val looper = shadowOf(Looper.getMainLooper())

        ForegroundServiceManager.startService(app)
        // Idling runs whatever the start left queued on the main looper before the started service
        // is read.
        looper.idle()
        val started = shadowApp.nextStartedService
        assertEquals(LiveForegroundService::class.java.name, started.component!!.className)
        assertEquals("start", started.action)

        ForegroundServiceManager.stopService(app)
        // 100 ms into the gap, no stop may have reached the application yet.
        looper.idleFor(Duration.ofMillis(100))
        assertNull(shadowApp.nextStoppedService)
        // At 1100 ms in total, the one-second gap has passed and the stop must have been issued.
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(LiveForegroundService::class.java.name, shadowApp.nextStoppedService.component!!.className)
    }
}
