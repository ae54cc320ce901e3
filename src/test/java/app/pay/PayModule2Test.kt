/*
 * Checks that PayModule2's /pay/create route starts no payment unless the pay method is weixin and
 * an activity is on top. Each test sets up storage and the router, and configures a WeChat app id
 * equal to the order's appid. payByOrder parses an order JSON into CommonPayInfo and builds the
 * route with it as pay_info. Finding nothing stored under out_trade_no afterwards shows that no
 * payment began.
 */
package app.pay

import android.app.Activity
import android.app.Application
import app.common3.AppGlobals
import app.files.AppContext
import app.router.config.Router
import app.storage2.StorageManager
import app.util7.JsonUtils
import com.cydanix.core.common.data.pay.CommonPayInfo
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.config.StorageConfig

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayModule2Test {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContext.init(app, StorageConfig())
        Router.initialize(app, null)
        // The configured id equals the order's weixin appid, so the two cases in the test differ
        // only in pay method and top activity.
        PayModule2.configure(app) { configureWx { wxAppId = "wx-app" } }
    }

    @After
    fun tearDown() = AppGlobals.setTopActivity(null)

    /** As the web page's web_PayByOrder hands an order to the /pay/create route. */
    private fun payByOrder(method: String) {
        val order = JsonUtils.fromJson(
            """{"pay_method":"$method","pays":{"out_trade_no":"T7","weixin":{"appid":"wx-app","partnerid":"p1","prepay_id":"wx7","packages":"Sign=WXPay"}}}""",
            CommonPayInfo::class.java)
        Router.buildRoute("/pay/create").addParameter("pay_info", order).build()
    }

    @Test
    fun otherPayMethodOrNoScreenOnTopStartsNoPayment() {
        AppGlobals.setTopActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        payByOrder("alipay")
        // With no top activity, even the weixin order must not start a payment.
        AppGlobals.setTopActivity(null)
        payByOrder("weixin")
        assertNull(StorageManager.defaultStorage.getString("out_trade_no"))
    }
}
