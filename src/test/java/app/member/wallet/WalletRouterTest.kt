/*
 * Runs wallet routes through Router under Robolectric and checks the value or LiveResult each
 * route returns. AppContext and the router are set up again before every test.
 */
package app.member.wallet

import android.app.Application
import android.os.Looper
import app.files.AppContext
import app.router.config.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.LiveResult
import storage.config.StorageConfig
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletRouterTest {

    /**
     * Runs before each test, so every route resolves against an initialised AppContext and Router.
     */
    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app, StorageConfig())
        Router.initialize(app, null)
    }

    @Test
    fun withdrawHistoryRoutesReadAndClearTheStoredFlag() {
        // Writing the flag straight into default storage is what makes the has_withdraw_history
        // route answer true.
        app.storage2.StorageManager.defaultStorage.put("alipay_has_withdraw_success", true)
        assertEquals(true, Router.navigate2("/wallet/has_withdraw_history"))
        // The clear route's return value is ignored; only its effect on the next read is checked.
        Router.navigate2("/wallet/clear_withdraw_history")
        assertEquals(false, Router.navigate2("/wallet/has_withdraw_history"))
    }

    @Test
    fun firstWithdrawCheckWithTheSwitchOffAnswersNullOnTheMainThreadAfter100Ms() {
        val answers = mutableListOf<Any?>()
        @Suppress("UNCHECKED_CAST")
        val result = Router.navigate2("/wallet/check_first") as LiveResult<Any?>
        result.observe { answers += it }
        // Nothing is delivered while observe is still running. The answer is posted to the paused
        // main looper.
        assertTrue(answers.isEmpty())
        // Advancing the main looper by 100 ms releases exactly one null answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf<Any?>(null), answers)
    }

    @Test
    fun pointsToCashWithNoPointsIsNeverConfirmed() {
        val answers = mutableListOf<Any?>()
        @Suppress("UNCHECKED_CAST")
        val result = Router.navigateWithParams("/points/to/cash", "points" to 0L) as LiveResult<Boolean>
        result.observe { answers += it }
        // A full second of looper time still yields no answer for 0 points, so the result is
        // neither confirmed nor rejected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(answers.isEmpty())
    }
}
