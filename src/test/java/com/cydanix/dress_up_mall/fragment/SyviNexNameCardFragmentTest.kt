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
 * The name-card tab of "my dress-up": a card's button wears it (not in use) or takes it off (in
 * use). The stand-in refuses the wear form post, so the screen tells which it asked for by its
 * failure toast.
 */
@RunWith(RobolectricTestRunner::class)
// The log behind ImageLoader loads a native library: instrumenting its package makes that load a no-op.
@Config(application = Application::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class SyviNexNameCardFragmentTest {

    private val server = DressUpScreens.startServer("/member-asset/v1/frame_list" to
        """{"item_list":[{"id":7,"package_gift_id":70,"name":"a"},{"id":8,"package_gift_id":80,"name":"b","is_using":true}]}""")

    @After
    fun tearDown() = DressUpScreens.stop(server)

    // The app shows this tab in "my dress-up" (/member/dress_up/mine), but opening that route here also
    // builds the room-background tab beside it, whose row layout can't inflate (an abstract <ViewGroup>
    // in syvi_nex_room_bg_item.xml); so the tab is shown on its own, and loads and binds its list itself.
    private fun clickAction(row: Int) =
        (rowOf(DressUpScreens.show(SyviNexNameCardFragment.newInstance()), row) as SyviNexTitleAdapter.ItemHolder)
            .actionButton.performClick()

    @Test
    fun wearAsksToWearTheCard() {
        clickAction(0)
        assertTrue(server.awaitRequest("POST /member-asset/v1/wear_frame", 10_000))
        assertEquals(listOf("佩戴失败"), outcomeToasts("佩戴失败", "摘下失败"))
    }

    @Test
    fun takeOffAsksToTakeTheCardOff() {
        clickAction(1)
        assertTrue(server.awaitRequest("POST /member-asset/v1/wear_frame", 10_000))
        assertEquals(listOf("摘下失败"), outcomeToasts("佩戴失败", "摘下失败"))
    }
}
