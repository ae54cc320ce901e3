/*
 * Shows the points mall's three exchange dialogs and its records page in a Robolectric window, and
 * checks both their layout and their round trips to StandIn's server. data() builds each dialog's
 * argument through MelnoVikExchangeFactory from a 300-point goods with two sub items and a
 * 500-point balance, so a factory that returns null fails these tests too. PartRouteOpener.record
 * sets up the router and globals, and PartRouteOpener.show puts a dialog or page on screen.
 * StandIn.run with signIn gives the server-backed tests a signed-in member 1001.
 */
package com.cydanix.feature.member.member_wallet.brasano.dialog

import android.app.Application
import android.view.View
import android.view.ViewGroup
import app.melnovik.model.ExchangeUiType
import app.melnovik.model.GoodsStatus
import app.melnovik.model.MelnoVikGoods
import app.melnovik.model.MelnoVikSubItem
import com.cydanix.feature.member.member_wallet.R
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import com.daltavia.core.router.apt.modules.PartRouteOpener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import wallet.api.WalletApi

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class],
    instrumentedPackages = ["com.core.log.loglib.service.xlog"], qualifiers = "w360dp-h800dp")
class MelnoVikExchangeDialogsTest {

    /**
     * The !! turns a null from the factory into a test failure. goodsId defaults to 5; the
     * purchase test passes 701 and then expects the server's score to read 200.
     */
    private fun data(ui: ExchangeUiType, category: Int, goodsId: Long = 5L) = MelnoVikExchangeFactory.createExchange(
        MelnoVikGoods(id = "g", serverGoodsId = goodsId, categoryType = category, name = "星空", desc = "", tags = emptyList(), points = 300,
            subItems = listOf(MelnoVikSubItem(11, "星空", "", false), MelnoVikSubItem(12, "海岸", "", false)),
            status = GoodsStatus.AVAILABLE, exchangeUiType = ui), currentPoints = 500)!!

    /** The points mall's exchange dialogs (their windows are transparent) stand on a panel, their cost or options above the exchange control. */
    @Test
    fun exchangeDialogsStandOnAPanelWithTheExchangeControlBelowTheirContent() {
        PartRouteOpener.record {} // the router and the app's globals, as the start sets them up
        // top reads a view's y position in its window, so the content and the exchange control are
        // compared in the same coordinates even when they sit in different parents.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        // Each pair is a dialog and the id of the view expected above the exchange control. These
        // are the name for SIMPLE, the random list for RANDOM_PREVIEW with category 4, and the
        // grid for SELECTABLE_GRID with category 2, matching the categories the factory accepts
        // for those types.
        for ((dialog, content) in listOf(
            MelnoVikSimpleExchangeDialog.newInstance(data(ExchangeUiType.SIMPLE, 1)) to R.id.name_text,
            MelnoVikRandomExchangeDialog.newInstance(data(ExchangeUiType.RANDOM_PREVIEW, 4)) to R.id.random_recycler_view,
            MelnoVikGridExchangeDialog.newInstance(data(ExchangeUiType.SELECTABLE_GRID, 2)) to R.id.grid_recycler_view)) {
            PartRouteOpener.show(PartRouteOpener.Opened(null, dialog))
            val root = dialog.requireView() as ViewGroup
            // The dialog windows are transparent, so the root's first child must carry a
            // background for a panel to be drawn.
            assertNotNull(root.getChildAt(0).background)
            val above = root.findViewById<View>(content)
            val exchange = root.findViewById<View>(R.id.corner_image)
            // Both views need a laid-out height, and the content's bottom must not pass the
            // control's top.
            assertTrue(above.height > 0 && exchange.height > 0 && top(above) + above.height <= top(exchange))
        }
    }

    /** Exchanging goods goes through the stand-in: the member's points drop by the goods' price and the dialog says the purchase went through. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun exchangingGoodsSpendsThePointsAtTheStandIn() = StandIn.run {
        StandIn.signIn("1001", "token")
        PartRouteOpener.record {}
        val dialog = MelnoVikSimpleExchangeDialog.newInstance(data(ExchangeUiType.SIMPLE, 1, goodsId = 701L))
        PartRouteOpener.show(PartRouteOpener.Opened(null, dialog))
        // corner_image is the exchange control; clicking it starts the purchase.
        dialog.requireView().findViewById<View>(R.id.corner_image).performClick()
        // A toast that an earlier test queued may still come, so the purchase's own toast is looked for among those shown.
        StandIn.until { shadowOf(RuntimeEnvironment.getApplication()).shownToasts.any { texts(it.view).joinToString("") == "购买成功" } }
        // After the purchase, the score in the goods list, read back from the server through
        // WalletApi, must be 200.
        assertEquals(200L, StandIn.api(WalletApi::class.java).getMelnoVikGoodsList().data()?.score)
    }

    /** The exchange records page shows each record's time in its time line and what was exchanged in its detail line. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun theRecordsPageShowsEachRecordsTimeAndDetailInTheirLines() = StandIn.run {
        StandIn.signIn("1001", "token")
        val opened = PartRouteOpener.open("/member/brasano/record")
        PartRouteOpener.show(opened)
        val page = opened.page!!.requireView()
        val records = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.record_list)
        StandIn.until {
            // On each poll, the whole root view is measured and laid out at 1080 by 2400. This
            // gives the record list a size, so it binds rows until two are attached.
            page.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            page.rootView.layout(0, 0, 1080, 2400)
            records.childCount == 2
        }
        val rows = (0 until 2).map { records.getChildAt(it) }
        // Compared as a set, so the order in which the two records come back doesn't matter.
        assertEquals(setOf("有效期7天", "兑换了「金币」"), rows.map { it.findViewById<android.widget.TextView>(R.id.detailId).text.toString() }.toSet())
        // The time must read as a four-digit year, a month and day of any length, then two-digit
        // hours, minutes and seconds.
        assertTrue(rows.all { it.findViewById<android.widget.TextView>(R.id.timeId).text.matches(Regex("\\d{4}-\\d+-\\d+ \\d{2}:\\d{2}:\\d{2}")) })
    }

    /**
     * Collects every TextView's text in depth-first order. The purchase check joins them, so a
     * toast matches when its texts concatenate to the expected text.
     */
    private fun texts(v: View?): List<CharSequence> = when (v) {
        is android.widget.TextView -> listOf(v.text)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
