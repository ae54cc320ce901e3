/*
 * Checks CaptchaPresenter.sendCaptcha against hand-written fakes. The fake repository records the
 * phone and action string it was asked to send and invokes its callback at once with a fixed
 * success flag. The fake view records every loading change and the phone and action it is told
 * have finished. On success, the presenter must pass the action's string value to the repository,
 * end with loading false and hand the phone and action back to the view. On failure, it must still
 * end loading but report nothing finished.
 */
package app.login4

import android.app.Application
import app.common3.AppGlobals
import captcha.CaptchaRepository
import com.elradex.login.common.bean.LoginBean
import login.model.LoginAction
import login.view.CaptchaView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CaptchaPresenterTest {

    private class Repo(val success: Boolean) : CaptchaRepository {
        var sent: Pair<String, String>? = null
        override fun sendCaptcha(phone: String, action: String, callback: ((Boolean, String) -> Unit)?) {
            sent = phone to action
            callback?.invoke(success, "")
        }
        override fun verifyLogin(loginInfo: LoginBean, cb: (Boolean, String) -> Unit) = Unit
    }

    private class View : CaptchaView {
        val loading = mutableListOf<Boolean>()
        var finished: Pair<String, LoginAction>? = null
        override fun sendCaptchaFinish(phoneNumber: String, action: LoginAction) { finished = phoneNumber to action }
        override fun setLoading(isLoading: Boolean) { loading += isLoading }
    }

    @Before
    fun setUp() = AppGlobals.initialize(RuntimeEnvironment.getApplication())

    @Test
    fun sentCaptchaSendsTheActionValueAndHandsPhoneAndActionBack() {
        val view = View()
        val repo = Repo(success = true)
        CaptchaPresenter(view, repo).sendCaptcha("13800000000", LoginAction.AUTH_BIND)
        assertEquals("13800000000" to "auth_bind", repo.sent)
        // Only one loading change, false, reaches this view, so the presenter never calls
        // setLoading(true) through it during the send.
        assertEquals(listOf(false), view.loading)
        assertEquals("13800000000" to LoginAction.AUTH_BIND, view.finished)
    }

    @Test
    fun failedSendClearsLoadingButDoesNotFinish() {
        val view = View()
        CaptchaPresenter(view, Repo(success = false)).sendCaptcha("13800000000", LoginAction.LOGIN)
        assertEquals(listOf(false), view.loading)
        assertNull(view.finished)
    }
}
