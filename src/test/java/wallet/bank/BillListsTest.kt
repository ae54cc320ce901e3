/*
 * Checks that IncomePresenter's two bill lists show the wallet's new moves. A points exchange, a
 * balance exchange, an Alipay binding and a withdrawal are first made through WalletApi.
 * onOperationSuccess then fills the points list and onOperationResult the balance list, each
 * delivered through IncomeListCallback. The presenter lambda builds an IncomePresenter whose
 * callback passes the list on to the given setter.
 */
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

    /** The bill's points list shows a points exchange; its balance list a withdrawal and a balance exchange, newest first, above the data file's rows. */
    @Test
    fun exchangesAndAWithdrawalShowInTheirBills() = StandIn.run {
        StandIn.signIn("1001", "token")
        val wallet = StandIn.api(WalletApi::class.java)
        wallet.exchangeScoreToGroups(100, 1).data()
        wallet.exchangeGold(null, 100).data()
        // The account is bound before the withdrawal that uses it.
        wallet.bindBankCard("alipay", "13800000001", "").data()
        wallet.requestWithdraw(50, 0, "alipay").data()
        var points: List<IncomeBean>? = null
        var balance: List<IncomeBean>? = null
        val presenter = { rows: (List<IncomeBean>?) -> Unit ->
            IncomePresenter(object : IncomeListCallback {
                override fun showIncomeList(success: Boolean, isRefresh: Boolean, list: MutableList<IncomeBean>?) { rows(list) }
            })
        }
        // Each presenter is called with member 1001 and true, and writes its list into its own
        // variable.
        presenter { points = it }.onOperationSuccess("1001", true)
        presenter { balance = it }.onOperationResult("1001", true)
        // Both lists arrive asynchronously, so the test waits until both are set.
        StandIn.until { points != null && balance != null }
        // The points exchange of 100 shows as -100, above the older data-file row.
        assertEquals(listOf("积分兑换金币" to -100L, "房主分成" to 120L), points!!.take(2).map { it.desc to it.amount })
        // Newest first: the withdrawal of 50, then the balance exchange of 100, then the data
        // file's first row.
        assertEquals(listOf("提现" to -50L, "余额兑换金币" to -100L, "礼物收益" to 500L), balance!!.take(3).map { it.desc to it.amount })
    }
}
