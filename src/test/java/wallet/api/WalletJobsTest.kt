/*
 * End-to-end wallet flows inside StandIn.run, signed in as member 1001: sending a gift, exchanging
 * points and balance, binding an Alipay account or bank card, and withdrawing. Some tests call the
 * APIs directly through StandIn.api. Others open pages through PartRouteOpener, drive their views
 * and wait with StandIn.until for a toast or a text, then check the server's last request and read
 * the wallet back. The helpers at the end find text in view trees. toasts idles the main looper
 * and collects the text of every toast shown. texts flattens a view tree into its TextView
 * strings. press clicks the first TextView whose text matches.
 */
package wallet.api

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.chat.ChatApi
import app.pay.network.PayApiService
import com.cydanix.feature.member.member_wallet.databinding.DialogAddBankInfoBinding
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentBindAlipayBinding
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentExchangeCoinDetailBinding
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentWithDrawNewBinding
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import com.daltavia.core.router.apt.modules.PartRouteOpener
import gift.api.GiftApi as GiftWallApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletJobsTest {

    /** A gift sent: the sender's balance drops by its price times the count, the receiver's gift wall counts it. */
    @Test
    fun aSentGiftLeavesTheSendersWalletAndCountsOnTheReceiversWall() = StandIn.run {
        StandIn.signIn("1001", "token")
        val wallet = StandIn.api(WalletApi::class.java)
        // The balance is read before sending, so the drop can be checked afterwards.
        val before = wallet.getWalletInfo(null).data()!!.balance!!
        val sent = StandIn.api(ChatApi::class.java).sendGift(12, null, 2, "chat", "chat", "", "", "1002", "", "").data()!!
        assertEquals("阿远", sent.target?.nickname)
        // Two gifts at 52 each must lower the balance by 104.
        assertEquals(before - 2 * 52, wallet.getWalletInfo(null).data()!!.balance)
        val wall = StandIn.api(GiftWallApi::class.java).getPrinoLia("1002", null).data()!!
        // The receiver's wall lists this gift by name with a count of 2.
        assertEquals(listOf("爱心" to 2), wall.map { it.name to it.num })
    }

    /** The wallet's 10金币/100积分 row asks to confirm with a worded button, and the button runs the exchange at the stand-in: the page's points drop by 100. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun anExchangeRowsConfirmRunsTheExchange() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val wallet = PartRouteOpener.open("/member/my_wallet")
        PartRouteOpener.show(wallet)
        // The list lives in a child fragment of the wallet page, so rows() searches the child
        // fragments for one whose view holds the recycler view. It returns null until such a view
        // exists.
        fun rows() = wallet.page!!.childFragmentManager.fragments.firstNotNullOfOrNull {
            it.view?.findViewById<RecyclerView>(com.cydanix.feature.member.member_wallet.R.id.wallet_recycler_view)
        }
        StandIn.until { (rows()?.childCount ?: 0) > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the row's double-tap guard
        // record captures what the click opens, here the confirm dialog, so it can be shown and
        // inspected.
        val confirm = PartRouteOpener.record { rows()!!.getChildAt(0).performClick() }
        PartRouteOpener.show(confirm)
        val button = confirm.dialog!!.requireView().findViewById<TextView>(com.daltavia.core.uikit.R.id.dialogConfirmText)
        assertTrue(button.isShown && button.text.isNotEmpty())
        val score = wallet.page!!.requireView().findViewById<TextView>(com.cydanix.feature.member.member_wallet.R.id.textView9)
        // The points shown before the click, parsed as a number, so the text must hold digits
        // only.
        val before = score.text.toString().toLong()
        button.performClick()
        // The exchange POST must carry score 100. It is read from the last such request, waiting
        // up to 10 s.
        assertEquals("100", server.lastRequest("POST /member-asset/v1/groups/score_exchange", 10_000)!!.fields.get("score").asString)
        StandIn.until { score.text.toString() == (before - 100).toString() } // the page's points, read again from the stand-in
    }


    /** On the exchange page 2元 of the balance, confirmed in its dialog, become the 20 coins the dialog promised, and the coin bill says so. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun exchangingBalanceOnTheExchangePageGivesThePromisedCoins() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        // The page receives money 500 as a route parameter.
        val page = PartRouteOpener.open("/member/exchange_coin_detail", "money" to 500).page!!
        PartRouteOpener.show(PartRouteOpener.Opened(page, null))
        val views = MemberWalletFragmentExchangeCoinDetailBinding.bind(page.requireView())
        views.editText.setText("2")
        val dialog = PartRouteOpener.record { views.fifthStateText.performClick() }.dialog!!
        PartRouteOpener.show(PartRouteOpener.Opened(null, dialog))
        // Typing 2 must produce a dialog text that promises 20 coins for 2.
        assertEquals(true, "兑换20金币将扣除2元钱包余额，确定兑换吗？" in texts(dialog.requireView()))
        press(dialog.requireView(), "确认")
        StandIn.until { "兑换成功" in toasts() }
        // The typed 2 goes out as amount 200. A wait of 0 means the request must already be
        // recorded, which the toast wait above ensures.
        assertEquals("200", server.lastRequest("POST /member-asset/v1/wallet/exchange_gold", 0)!!.fields["amount"].asString)
        assertEquals(300L, StandIn.api(WalletApi::class.java).getWalletInfo(null).data()!!.balance)
        assertEquals(520L, StandIn.api(PayApiService::class.java).getWalletInfo(null).data()!!.gold)
        val coinRows = StandIn.api(WalletApi::class.java).getIncomeSharingCoinListByCost(1, 0, true, null).data()!!.record_list!!
        // The coin bill lists the newest row first, so first() is this exchange of 20 coins.
        assertEquals("余额兑换金币" to 20L, coinRows.first().let { it.desc to it.amount })
    }

    /** The wallet list's exchanges go by their options: points to coins, balance to points; too few points or an unknown option is refused. */
    @Test
    fun theWalletListsExchangesFollowTheirOptions() = StandIn.run {
        StandIn.signIn("1001", "token")
        val wallet = StandIn.api(WalletApi::class.java)
        val options = wallet.getWalletInfo(null).data()!!
        // Score-to-coin options are 100→10 and 300→30; balance-to-score options are 100→100 and
        // 200→200.
        assertEquals(listOf(100L to 10L, 300L to 30L), options.score_to_coin!!.map { it.score to it.coin })
        assertEquals(listOf(100L to 100L, 200L to 200L), options.balance_to_score!!.map { it.balance to it.score })
        // 300 is a listed option and is accepted with code 0.
        assertEquals(0, wallet.exchangeScoreToGroups(300, 1).execute().body()!!.code)
        // After that exchange, too few points remain for the 100 option, which is refused with
        // 40003.
        assertEquals(40003, wallet.exchangeScoreToGroups(100, 1).execute().body()!!.code)
        // 150 matches no option and is refused with 40004.
        assertEquals(40004, wallet.exchangeScoreToGroups(150, 1).execute().body()!!.code)
        assertEquals(0, wallet.balanceToScore(200).execute().body()!!.code)
        val after = wallet.getWalletInfo(null).data()!!
        assertEquals(200L to 300L, after.score to after.balance)
        // Gold after the 30-coin exchange is read through PayApiService rather than WalletApi.
        assertEquals(530L, StandIn.api(PayApiService::class.java).getWalletInfo(null).data()!!.gold)
    }

    /** An Alipay account bound on its page is there on the withdraw page's next visit; the withdrawal takes the balance, and more than is left is refused. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun aBoundAccountTakesTheWithdrawal() = StandIn.run {
        StandIn.signIn("1001", "token")
        // The bind page opens with an empty account.
        val bind = PartRouteOpener.open("/member/bind_alipay", "alipay_account" to "").page!!
        PartRouteOpener.show(PartRouteOpener.Opened(bind, null))
        MemberWalletFragmentBindAlipayBinding.bind(bind.requireView()).run {
            accountInput.setText("13800000001")
            submitButton.performClick()
        }
        StandIn.until { "提交成功" in toasts() }
        val page = PartRouteOpener.open("/member/withdraw/new", "money" to 500L).page!!
        PartRouteOpener.show(PartRouteOpener.Opened(page, null))
        val views = MemberWalletFragmentWithDrawNewBinding.bind(page.requireView())
        // The withdraw page must show the account bound above, grouped 4-4-3.
        StandIn.until { views.textFive.text.toString() == "1380 0000 001" }
        views.rowThree.performClick()
        views.agreeCheckBox.performClick()
        // rowThree, the agreement box and then stateText are clicked in that order before the
        // success toast is awaited.
        views.stateText.performClick()
        StandIn.until { "已提现，预计1-2个工作日会到账" in toasts() }
        val wallet = StandIn.api(WalletApi::class.java)
        // Withdrawing the whole 500 leaves a balance of 0 and one cash record of 500.
        assertEquals(0L, wallet.getWalletInfo(null).data()!!.balance)
        assertEquals(listOf(500L), wallet.getCashRecords(1).data()!!.record_list!!.map { it.money })
        // With nothing left, a further 100 is refused: 40002 by the alipay method and 40005 by the
        // bank method.
        assertEquals(40002, wallet.requestWithdraw(100, 0, "alipay").execute().body()!!.code)
        assertEquals(40005, wallet.requestWithdraw(100, 0, "bank").execute().body()!!.code)
    }

    /** A bank card added from the withdraw page (添加银行卡, its dialog's 确定) shows as typed on the page's next visit and in the dialog that edits it. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun aBoundBankCardShowsAsTypedOnTheNextVisit() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        // Each call opens a fresh withdraw page, so the second visit shows what the server saved.
        fun visit(): MemberWalletFragmentWithDrawNewBinding {
            val page = PartRouteOpener.open("/member/withdraw/new", "money" to 500L).page!!
            PartRouteOpener.show(PartRouteOpener.Opened(page, null))
            return MemberWalletFragmentWithDrawNewBinding.bind(page.requireView())
        }
        // Clicks the given view and binds whatever dialog that click opens.
        fun card(open: View): DialogAddBankInfoBinding {
            val dialog = PartRouteOpener.record { open.performClick() }.dialog!!
            PartRouteOpener.show(PartRouteOpener.Opened(null, dialog))
            return DialogAddBankInfoBinding.bind(dialog.requireView())
        }
        val first = visit()
        // Waits for the preview request and for textSeven to be shown before clicking it.
        StandIn.until { server.lastRequest("GET /cash_requests/v1/preview", 0) != null && first.textSeven.isShown }
        card(first.textSeven).run {
            // The long digit string goes into bankNameEdit and the shorter one into
            // cardNumberEdit; the final check reads both back from the same fields.
            bankNameEdit.setText("6222020200112233")
            cardNumberEdit.setText("13900000002")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's double-tap guard
            confirmText.performClick()
        }
        StandIn.until { "提交成功" in toasts() }
        val next = visit()
        // The card number is shown in groups of four.
        StandIn.until { next.textTen.text.toString() == "6222 0202 0011 2233" }
        val edit = card(next.textEight)
        // Spaces are stripped from bankNameEdit before comparing, so the check still passes when
        // the field shows the number grouped.
        assertEquals("6222020200112233" to "13900000002", edit.bankNameEdit.text.toString().replace(" ", "") to edit.cardNumberEdit.text.toString())
    }

    /**
     * Idles the main looper first so any toast still queued gets shown, then flattens each toast's
     * view into its texts.
     */
    private fun toasts(): List<String> {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return shadowOf(RuntimeEnvironment.getApplication()).shownToasts.flatMap { texts(it.view) }
    }

    /**
     * Walks the tree depth-first in child order. Any view that is neither a TextView nor a
     * ViewGroup contributes nothing.
     */
    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Clicks the first TextView whose text matches exactly, searching depth-first. The !! fails
     * the test if no view carries that text.
     */
    private fun press(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(root)!!.performClick()
    }
}
