/*
 * Checks how WXEntryActivity hands WeChat's authorization answer to a login that is waiting in
 * WeChatLoginManager. Before each test the manager is initialized and a login is registered whose
 * callback appends to results. weChatAnswers then creates the activity and feeds it a response
 * through onResp, as the WeChat SDK does. results is read as soon as onResp returns, so the tests
 * rely on the callback running within that call.
 */
package cn.com.elradex.wxapi

import android.app.Application
import app.authresult.LoginResult
import app.state2.ResponseHolder
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import wechat.login.WeChatLoginManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WXEntryActivityTest {

    /**
     * Filled by the login callbacks, with one entry for each answered login.
     */
    private val results = mutableListOf<ResponseHolder>()

    /** The login screen's WeChat button: a login waits for WeChat's answer. */
    @Before
    fun loginWaitsForWeChat() {
        WeChatLoginManager.initialize(RuntimeEnvironment.getApplication(), WeChatLoginManager.LoginConfig("wx-test"))
        WeChatLoginManager.wxService.login { results += it }
    }

    private fun weChatAnswers(resp: BaseResp): WXEntryActivity {
        // Only create is run, so onCreate has finished before onResp is called.
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        activity.onResp(resp)
        return activity
    }

    @Test
    fun grantedAuthHandsTheCodeToTheWaitingLoginAndCloses() {
        val activity = weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "auth-code"; state = "st" })
        // single() also checks that the one answer reached the waiting login exactly once.
        val result = results.single()
        assertEquals(LoginResult.OK.code, result.code)
        assertEquals("auth-code", result.extras["code"])
        assertEquals("st", result.extras["state"])
        // isFinishing shows that the activity called finish after handing the result over.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancelledOrDeniedAuthReportsThatResult() {
        weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        // A second login is registered so that the denied answer has a waiting login of its own
        // after the cancelled one.
        WeChatLoginManager.wxService.login { results += it }
        weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED })
        // Codes are listed in the order the answers came: cancel gives LoginResult.CANCEL, and
        // denial gives LoginResult.DENY.
        assertEquals(listOf(LoginResult.CANCEL.code, LoginResult.DENY.code), results.map { it.code })
    }
}
