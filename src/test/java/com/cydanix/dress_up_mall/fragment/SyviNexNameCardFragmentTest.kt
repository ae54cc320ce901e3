package com.cydanix.dress_up_mall.fragment

import android.app.Application
import com.cydanix.dress_up_mall.adapter.SyviNexTitleAdapter
import com.cydanix.dress_up_mall.fragment.DressUpScreens.openTab
import com.cydanix.dress_up_mall.fragment.DressUpScreens.outcomeToasts
import com.cydanix.dress_up_mall.fragment.DressUpScreens.rowOf
import com.cydanix.start.ShadowMMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The name-card tab of "my dress-up" (the stand-in's member 1001 owns two cards and uses the
 * second): a card's button wears it (not in use) or takes it off (in use), and the list the screen
 * reloads shows the server's answer.
 */
@RunWith(RobolectricTestRunner::class)
// The log behind ImageLoader loads a native library: instrumenting its package makes that load a no-op.
// a phone-sized screen: the list takes the room below its header
@Config(application = Application::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.core.log.loglib.service.xlog"],
    qualifiers = "w360dp-h800dp")
class SyviNexNameCardFragmentTest {

    private val server = DressUpScreens.startServer()

    @After
    fun tearDown() = DressUpScreens.stop(server)

    // The app shows this tab in "my dress-up" (/member/dress_up/mine), but opening that route here also
    // builds the room-background tab beside it, whose row layout can't inflate (an abstract <ViewGroup>
    // in syvi_nex_room_bg_item.xml); so the tab is shown on its own, and loads and binds its list itself.
    private fun act(row: Int, outcome: String, shows: String) {
        val tab = DressUpScreens.show(SyviNexNameCardFragment.newInstance())
        val button = { (rowOf(tab, row) as SyviNexTitleAdapter.ItemHolder).actionButton }
        button().performClick()
        assertTrue(server.awaitRequest("POST /member-asset/v1/wear_frame", 10_000))
        assertEquals(listOf(outcome), outcomeToasts(outcome, "佩戴失败", "摘下失败"))
        DressUpScreens.idleUntil { button().text == shows }
        assertEquals(shows, button().text)
    }

    @Test
    fun wearWearsTheCard() = act(0, "佩戴成功", "摘下")

    @Test
    fun takeOffTakesTheCardOff() = act(1, "摘下成功", "佩戴")
}
