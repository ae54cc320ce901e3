package app.pay.api

import android.app.Application
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import com.daltavia.core.pay.bean.PayData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayOrderJobsTest {

    /** A new pay order checks as unpaid; only once the payment is marked (the test's own call) does it check as paid. */
    @Test
    fun aNewOrderIsUnpaidUntilItsPaymentIsMarked() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val order = StandIn.api(PayApi::class.java).wechatPay(PayData().apply { product_id = "p60" }).data()!!
        val checks = mutableListOf<Boolean>()
        PayOrderApi().checkAvailability(order.out_trade_no) { checks += it }
        StandIn.until { checks.size == 1 }
        server.markPaid(order.out_trade_no)
        PayOrderApi().checkAvailability(order.out_trade_no) { checks += it }
        StandIn.until { checks.size == 2 }
        assertEquals(listOf(false, true), checks)
    }
}
