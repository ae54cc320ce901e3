package wallet.api

import android.app.Application
import app.api.chat.ChatApi
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import gift.api.GiftApi as GiftWallApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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
