/*
 * Checks how TokenRefreshListener reacts to auth results by their code. Some codes post a
 * LogoutInfo on the default EventBus after a delay, and one only logs an analytics event. The test
 * class registers itself to collect logouts and stores the current token under
 * pre_local_user_token. Time is driven by advancing the paused main looper.
 */
package app.init

import android.app.Application
import android.os.Looper
import app.analytics2.Analytics
import app.apm.ApmSdk
import app.files.AppContext
import app.storage2.StorageManager
import auth.bean.AuthBean
import auth.model.LogoutInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.config.StorageConfig
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenRefreshListenerTest {

    private val logouts = mutableListOf<LogoutInfo>()

    /**
     * Receives every LogoutInfo posted while this instance is registered.
     */
    @Subscribe
    fun onLogout(info: LogoutInfo) { logouts += info }

    @Before
    fun setUp() {
        AppContext.init(RuntimeEnvironment.getApplication(), StorageConfig())
        StorageManager.defaultStorage.putString("pre_local_user_token", "current-token")
        EventBus.getDefault().register(this)
        // Past the first debounce window of the process clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainApplication.DEFAULT_DELAY + 1))
        // Reset so that a kick-out time left by an earlier test does not carry into this one.
        MainApplication.kickOutTime = 0L
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(this)

    /**
     * Advancing the paused main looper's clock runs every task posted with a delay up to that
     * point.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun code50200LogsOutOneSecondLaterAndOnlyOncePerWindow() {
        val listener = TokenRefreshListener()
        listener.onResult(AuthBean(code = 50200))
        // Worked timing: after 500 ms nothing has fired. After 1100 ms in total, the delayed
        // logout has run once and is flagged as a kick-out.
        idle(500)
        assertEquals(0, logouts.size)
        idle(600)
        assertEquals(1, logouts.size)
        assertTrue(logouts[0].kickOut)

        // A second result right after, carrying the current token, is watched for DEFAULT_DELAY
        // minus 2000 ms. It brings no second logout, because it falls inside the window begun by
        // the first.
        listener.onResult(AuthBean(code = 60021, requestAuthCode = "current-token"))
        idle(MainApplication.DEFAULT_DELAY - 2000)
        assertEquals(1, logouts.size)
    }

    @Test
    fun code60021LogsOutOnlyWhenTheRequestUsedTheCurrentAccountsToken() {
        val listener = TokenRefreshListener()
        // A token that differs from the stored one is ignored. The same code with the stored token
        // logs out within two seconds.
        listener.onResult(AuthBean(code = 60021, requestAuthCode = "old-account-token"))
        idle(2000)
        assertEquals(0, logouts.size)

        listener.onResult(AuthBean(code = 60021, requestAuthCode = "current-token"))
        idle(2000)
        assertEquals(1, logouts.size)
    }

    @Test
    fun code60010IsReportedAsABadTimestampWithoutLoggingOut() {
        val events = mutableListOf<String>()
        val saved = ApmSdk.storageProvider
        // The analytics sink is swapped for a recorder and restored in finally, so other tests get
        // the saved provider back even if onResult throws.
        ApmSdk.storageProvider = object : Analytics {
            override fun logEvent(eventName: String, props: Map<String, String>?) { events += eventName }
        }
        try {
            TokenRefreshListener().onResult(AuthBean(code = 60010))
        } finally {
            ApmSdk.storageProvider = saved
        }
        // Two seconds pass to show that no delayed logout follows.
        idle(2000)
        assertEquals(listOf("/base/network/auth/timestamp_invalid"), events)
        assertEquals(0, logouts.size)
    }
}
