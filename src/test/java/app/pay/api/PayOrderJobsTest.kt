/*
 * Runs pay flows end to end inside StandIn.run, which hands each test a server it can steer, and
 * signs in user 1001 first. The first test creates a WeChat order through PayApi, checks it with
 * PayOrderApi.checkAvailability before and after server.markPaid, and expects false and then true.
 * The second opens /pay/buy_rose, waits for the amount and a total of 500, taps the amount and
 * captures the service the pay step starts. Running that PayResultService shows the failure toast,
 * the order still checks unpaid and the wallet keeps 500 gold.
 */
package app.pay.api

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.pay.network.PayApiService
import com.cydanix.pay.api.databinding.BuyRoseFragmentBinding
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import com.daltavia.core.pay.bean.PayData
import com.daltavia.core.pay.common.bean.PayResult
import com.daltavia.core.pay.service.PayResultService
import com.daltavia.core.router.apt.modules.PartRouteOpener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayOrderJobsTest {

    /** A new pay order checks as unpaid; only once the payment is marked (the test's own call) does it check as paid. */
    @Test
    fun aNewOrderIsUnpaidUntilItsPaymentIsMarked() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        // data() unwraps the response payload; its out_trade_no identifies the order in both
        // checks.
        val order = StandIn.api(PayApi::class.java).wechatPay(PayData().apply { product_id = "p60" }).data()!!
        val checks = mutableListOf<Boolean>()
        PayOrderApi().checkAvailability(order.out_trade_no) { checks += it }
        // checkAvailability answers through its callback, so each check is awaited before the next
        // step.
        StandIn.until { checks.size == 1 }
        server.markPaid(order.out_trade_no)
        PayOrderApi().checkAvailability(order.out_trade_no) { checks += it }
        StandIn.until { checks.size == 2 }
        assertEquals(listOf(false, true), checks)
    }

    /** On the coin page the first product paid by Alipay: its order's sign string reaches the pay SDK, which leaves it unpaid; the user reads 支付失败 and the coins stay. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun aCoinOrderPaidByAlipayStaysUnpaid() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val page = PartRouteOpener.open("/pay/buy_rose").page!!
        // get() yields the activity hosting the page, which is used later to read the services it
        // started.
        val activity = PartRouteOpener.show(PartRouteOpener.Opened(page, null)).get()
        val views = BuyRoseFragmentBinding.bind(page.requireView())
        // Both must hold before tapping: the amount view visible and the total reading 500, the
        // balance the last assertion expects unchanged.
        StandIn.until { views.amountText.visibility == View.VISIBLE && views.totalText.text.toString() == "500" }
        views.amountText.performClick()
        // peekNextStartedService leaves the intent in place, so nextStartedService below can still
        // take it.
        StandIn.until { shadowOf(activity).peekNextStartedService() != null }
        val result = shadowOf(activity).nextStartedService
        // The last POST to /pays/v1/alipay_app shows which product the coin page ordered.
        val order = server.lastRequest("POST /pays/v1/alipay_app", 0)!!
        assertEquals("p60", order.fields["product_id"].asString)
        // The captured intent is delivered to a real PayResultService as a start command.
        Robolectric.buildService(PayResultService::class.java, result).create().startCommand(0, 1)
        StandIn.until { "支付失败" in toasts() }
        val checks = mutableListOf<Boolean>()
        // The order number comes from the PayResult the intent carries under pay_result.
        PayOrderApi().checkAvailability((result.getSerializableExtra("pay_result") as PayResult).out_trade_no) { checks += it }
        StandIn.until { checks.size == 1 }
        assertEquals(listOf(false), checks)
        assertEquals(500L, StandIn.api(PayApiService::class.java).getWalletInfo(null).data()!!.gold)
    }

    private fun toasts(): List<String> {
        // Idles the main looper first so that toasts posted to it are counted.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return shadowOf(RuntimeEnvironment.getApplication()).shownToasts.flatMap { texts(it.view) }
    }

    /**
     * Walks a toast's view tree depth first and collects the text of every TextView; null and
     * other views add nothing.
     */
    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
