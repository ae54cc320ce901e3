package com.cydanix.dress_up_mall.fragment

import android.app.Application
import com.cydanix.dress_up_mall.adapter.SyviNexGiftAvatarAdapter
import com.cydanix.dress_up_mall.adapter.SyviNexTabAdapter
import com.cydanix.dress_up_mall.fragment.DressUpScreens.openTab
import com.cydanix.dress_up_mall.fragment.DressUpScreens.outcomeToasts
import com.cydanix.dress_up_mall.fragment.DressUpScreens.rowOf
import com.cydanix.start.ShadowMMKV
import com.daltavia.core.router.apt.modules.PartRouteOpener
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The wreath tab of the dress-up mall and of "my dress-up" (the stand-in's member 1001 owns two
 * wreaths and wears the second): a row's action button buys (mall), wears (not in use) or takes off
 * (in use), and the list the screen reloads shows the server's answer.
 */
@RunWith(RobolectricTestRunner::class)
// The log behind ImageLoader loads a native library: instrumenting its package makes that load a no-op.
// a phone-sized screen: the list takes the room below its header
@Config(application = Application::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.core.log.loglib.service.xlog"],
    qualifiers = "w360dp-h800dp")
class SyviNexGiftAvatarFragmentTest {

    private val server = DressUpScreens.startServer()

    @After
    fun tearDown() = DressUpScreens.stop(server)

    private fun row(tab: SyviNexGiftAvatarFragment, row: Int) = rowOf(tab, row) as SyviNexGiftAvatarAdapter.ItemHolder

    /** Clicks the row's action and waits for the server's next list to show [shows] on the row. */
    private fun act(route: String, row: Int, outcome: String, shows: String) {
        val tab = openTab<SyviNexGiftAvatarFragment>(route)
        row(tab, row).actionText.performClick()
        assertEquals(listOf(outcome), outcomeToasts(outcome, "佩戴失败", "摘下失败"))
        DressUpScreens.idleUntil { row(tab, row).actionText.text == shows }
        assertEquals(shows, row(tab, row).actionText.text)
    }

    @Test
    fun buyInTheMallSendsTheGift() {
        val tab = openTab<SyviNexGiftAvatarFragment>("/member/dress_up/mall")
        assertEquals("星光花环", row(tab, 0).nameText.text)
        row(tab, 0).actionText.performClick()
        assertEquals("31", server.lastRequest("POST /member-asset/v1/send_gifts", 10_000)!!.fields["gift_id"].asString)
        assertEquals(listOf("购买成功"), outcomeToasts("购买成功", "购买失败"))
    }

    /** "My dress-up" shows its tabs side by side in its tab strip, not the first one alone across the strip. */
    @Test
    fun myDressUpShowsItsTabsSideBySide() {
        val page = openTab<SyviNexGiftAvatarFragment>("/member/dress_up/mine").requireParentFragment()
        val strip = page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mineRecyclerView)
        DressUpScreens.idleUntil { strip.childCount > 1 }
        assertTrue(strip.childCount > 1 && strip.getChildAt(1).left in 1 until strip.width)
    }

    /** "My dress-up" opened on a later tab (its route's tab_index) highlights that tab in its strip, not the first. */
    @Test
    fun myDressUpOpenedOnALaterTabHighlightsIt() {
        val page = DressUpScreens.show(PartRouteOpener.open("/member/dress_up/mine", "tab_index" to 1).page!!)
        val strip = page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mineRecyclerView)
        DressUpScreens.idleUntil { strip.findViewHolderForAdapterPosition(1) != null }
        val indicator = { tab: Int -> (strip.findViewHolderForAdapterPosition(tab) as SyviNexTabAdapter.SyviNexTabHolder).indicator.visibility }
        assertEquals(listOf(android.view.View.GONE, android.view.View.VISIBLE), listOf(indicator(0), indicator(1)))
    }

    /** A pull-to-refresh whose request fails (the server is gone) ends: the list stops refreshing. */
    @Test
    fun aFailedRefreshStopsRefreshing() {
        val tab = openTab<SyviNexGiftAvatarFragment>("/member/dress_up/mall")
        val list = rowOf(tab, 0).itemView.parent as androidx.recyclerview.widget.RecyclerView
        server.stop()
        val refresh = tab.requireView().findViewById<UiKitRefreshLayout>(R.id.refreshLayoutId)
        assertTrue(refresh.autoRefresh())
        DressUpScreens.idleUntil { list.adapter!!.itemCount == 0 }
        assertEquals(RefreshState.None, refresh.state)
    }

    @Test
    fun wearInMineWearsTheWreath() = act("/member/dress_up/mine", 0, "佩戴成功", "摘下")

    @Test
    fun takeOffInMineTakesTheWreathOff() = act("/member/dress_up/mine", 1, "摘下成功", "佩戴")
}
