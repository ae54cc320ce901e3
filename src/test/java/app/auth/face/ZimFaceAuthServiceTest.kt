/*
 * Runs ZimFaceAuthService.verify2 with two kinds of context and checks the callback's ok flag,
 * code and reason. The helper reads result right after the call returns, so both paths tested must
 * invoke the callback synchronously.
 */
package app.auth.face

import android.app.Activity
import android.app.Application
import app.common3.AppGlobals
import app.log6.LoggerImpl
import com.alipay.face.api.ZIMFacade
import com.daltavia.feature.auth.ali.external.bean.AliAuthParam
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZimFaceAuthServiceTest {

    private fun verify(service: ZimFaceAuthService): Triple<Boolean, Int, String?> {
        var result: Triple<Boolean, Int, String?>? = null
        service.verify2(AliAuthParam(token = "certify")) { ok, code, reason -> result = Triple(ok, code, reason) }
        return result!!
    }

    @Test
    fun destroyedScreenFailsWithoutStartingTheSdk() {
        // The activity is already destroyed, which yields ok false, code 0 and reason "context is
        // null" without the SDK being started.
        val activity = Robolectric.buildActivity(Activity::class.java).create().destroy().get()
        assertEquals(Triple(false, 0, "context is null"), verify(ZimFaceAuthService(activity, LoggerImpl())))
    }

    @Test
    fun sdkCodeOtherThan1000IsAFailureWithItsCodeAndReason() {
        // With AppGlobals initialized and the plain application, the SDK answers with its
        // not-supported code. verify2 reports that code as a failure, with its own reason text.
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(app)
        val (ok, code, reason) = verify(ZimFaceAuthService(app, LoggerImpl()))
        assertEquals(false, ok)
        assertEquals(ZIMFacade.CODE_NOT_SUPPORTED, code)
        assertEquals("face verification is not available", reason)
    }
}
