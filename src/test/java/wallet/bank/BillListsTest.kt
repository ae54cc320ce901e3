package wallet.bank

import android.app.Application
import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import wallet.api.WalletApi
import wallet.bank.contract.IncomeListCallback

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillListsTest {

    /** The bill's points list (its own presenter) shows a withdrawal and an exchange, newest first, above the data file's records. */
    @Test
    fun exchangeAndWithdrawalShowInThePointsBill() = StandIn.run {
        StandIn.signIn("1001", "token")
        val wallet = StandIn.api(WalletApi::class.java)
        wallet.exchangeGold(null, 100).data()
        wallet.requestWithdraw(50, 1, "wechat").data()
        var rows: List<IncomeBean>? = null
        IncomePresenter(object : IncomeListCallback {
            override fun showIncomeList(success: Boolean, isRefresh: Boolean, list: MutableList<IncomeBean>?) { rows = list }
        }).onOperationSuccess("1001", true)
        StandIn.until { rows != null }
        assertEquals(listOf("提现" to -50L, "积分兑换金币" to -100L, "房主分成" to 120L), rows!!.take(3).map { it.desc to it.amount })
    }
}
