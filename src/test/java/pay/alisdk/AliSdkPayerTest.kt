/*
 * Checks how AliSdkPayer turns an Alipay result into a PayResult. sentResult reads the next
 * service intent the activity started. It checks the intent's action and that it targets this
 * app's package, then takes the serialized pay_result extra.
 */
package pay.alisdk

import android.app.Activity
import android.app.Application
import com.daltavia.core.pay.ali.OrderInfoAli
import com.daltavia.core.pay.common.bean.PayResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AliSdkPayerTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun sentResult(): PayResult {
        val intent = shadowOf(activity).nextStartedService
        assertEquals("com.daltavia.pay.PayResultService", intent.action)
        assertEquals(activity.packageName, intent.`package`)
        @Suppress("DEPRECATION")
        return intent.getSerializableExtra("pay_result") as PayResult
    }

    @Test
    fun alipayResult9000IsReportedAsPaidForTheOrder() {
        val order = OrderInfoAli().apply { out_trade_no = "T1" }
        // In this test, status 9000 counts as paid. The order's out_trade_no and the method
        // "alipay" travel with the result.
        AliSdkPayer(activity).handleResult(mapOf("resultStatus" to "9000"), order)
        val result = sentResult()
        assertTrue(result.success)
        assertEquals("T1", result.out_trade_no)
        assertEquals("alipay", result.payMethod)
        assertEquals("订单支付成功", result.msg)
    }

    @Test
    fun stillProcessingOrCancelledIsNotPaid() {
        // Status 8000 is still reported to the service, but as not paid.
        AliSdkPayer(activity).handleResult(mapOf("resultStatus" to "8000"), OrderInfoAli())
        assertFalse(sentResult().success)
        // Even with a null result map and a null order, a result is sent: not paid, with an empty
        // message.
        AliSdkPayer(activity).handleResult(null, null)
        val none = sentResult()
        assertFalse(none.success)
        assertEquals("", none.msg)
    }

    @Test
    fun anOrderWithoutSignStartsNoPayment() {
        AliSdkPayer(activity).startPay(OrderInfoAli())
        // Pauses briefly before checking, so a service started slightly late would still be seen.
        Thread.sleep(100)
        assertNull(shadowOf(activity).nextStartedService)
    }
}
