/*
 * Checks that, without a carrier network, one-click login reports itself unavailable and a login
 * attempt answers with failure and no bean.
 */
package login.jverify.manager

import android.app.Application
import org.robolectric.RuntimeEnvironment
import login.jverify.config.JVerifyConfigs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JVerifyManagerTest {

    /** The SDK stand-in has no carrier network: pre-login fails, so one-click login is unavailable. */
    @Test
    fun withoutACarrierNumberOneClickLoginFailsAndIsNotOffered() {
        JVerifyConfigs.init(RuntimeEnvironment.getApplication(), null)
        assertFalse(JVerifyConfigs.isLoginAvailable())

        // Every callback call is appended. The expected one-element list therefore proves the
        // callback fired exactly once, and before login returned, since the test never waits.
        val answers = mutableListOf<Pair<Boolean, Any?>>()
        JVerifyManager.login { ok, bean -> answers += ok to bean }
        assertEquals(listOf(false to null), answers)
    }
}
