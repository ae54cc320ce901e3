package wallet.api

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.chat.ChatApi
import com.cydanix.start.StandIn
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn.data
import com.daltavia.core.router.apt.modules.PartRouteOpener
import gift.api.GiftApi as GiftWallApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        val before = wallet.getWalletInfo(null).data()!!.balance!!
        val sent = StandIn.api(ChatApi::class.java).sendGift(12, null, 2, "chat", "chat", "", "", "1002", "", "").data()!!
        assertEquals("阿远", sent.target?.nickname)
        assertEquals(before - 2 * 52, wallet.getWalletInfo(null).data()!!.balance)
        val wall = StandIn.api(GiftWallApi::class.java).getPrinoLia("1002", null).data()!!
        assertEquals(listOf("爱心" to 2), wall.map { it.name to it.num })
    }

    /** The wallet's 10金币/100积分 row asks to confirm with a worded button, and the button runs the exchange at the stand-in. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun anExchangeRowsConfirmRunsTheExchange() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val wallet = PartRouteOpener.open("/member/my_wallet")
        PartRouteOpener.show(wallet)
        fun rows() = wallet.page!!.childFragmentManager.fragments.firstNotNullOfOrNull {
            it.view?.findViewById<RecyclerView>(com.cydanix.feature.member.member_wallet.R.id.wallet_recycler_view)
        }
        StandIn.until { (rows()?.childCount ?: 0) > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the row's double-tap guard
        val confirm = PartRouteOpener.record { rows()!!.getChildAt(0).performClick() }
        PartRouteOpener.show(confirm)
        val button = confirm.dialog!!.requireView().findViewById<TextView>(com.daltavia.core.uikit.R.id.dialogConfirmText)
        assertTrue(button.isShown && button.text.isNotEmpty())
        button.performClick()
        assertEquals("100", server.lastRequest("POST /member-asset/v1/groups/score_exchange", 10_000)!!.fields.get("score").asString)
    }

    /** Exchange turns score into coins; a withdrawal takes score and shows in the cash records. */
    @Test
    fun exchangeAndWithdrawChangeTheBalance() = StandIn.run {
        StandIn.signIn("1001", "token")
        val wallet = StandIn.api(WalletApi::class.java)
        val before = wallet.getWalletInfo(null).data()!!
        val exchanged = wallet.exchangeGold(null, 100).data()!!
        assertEquals(before.score!! - 100, exchanged.score)
        assertEquals(before.balance!! + 100, wallet.getWalletInfo(null).data()!!.balance)
        wallet.requestWithdraw(50, 1, "wechat").data()
        assertEquals(before.score!! - 150, wallet.getWalletInfo(null).data()!!.score)
        assertEquals(listOf(50L), wallet.getCashRecords(1).data()!!.record_list!!.map { it.money })
    }
}
