package com.cydanix.dress_up_mall.fragment

import android.app.Application
import com.cydanix.dress_up_mall.adapter.SyviNexGiftAvatarAdapter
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
 * The wreath tab of the dress-up mall and of "my dress-up": a row's action button buys (mall),
 * wears (not in use) or takes off (in use). The stand-in refuses the wear form post, so the screen
 * tells which it asked for by its failure toast.
 */
@RunWith(RobolectricTestRunner::class)
// The log behind ImageLoader loads a native library: instrumenting its package makes that load a no-op.
@Config(application = Application::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class SyviNexGiftAvatarFragmentTest {

    private val gifts = """[{"id":7,"package_gift_id":70,"name":"a"},{"id":8,"package_gift_id":80,"name":"b","is_using":true}]"""
    private val server = DressUpScreens.startServer(
        "/member-asset/v1/gift_list" to """{"gift":$gifts}""", "/member-asset/v1/frame_list" to """{"item_list":$gifts}""")

    @After
    fun tearDown() = DressUpScreens.stop(server)

    private fun clickAction(route: String, row: Int) =
        (rowOf(openTab<SyviNexGiftAvatarFragment>(route), row) as SyviNexGiftAvatarAdapter.ItemHolder).actionText.performClick()

    @Test
    fun buyInTheMallSendsTheGift() {
        clickAction("/member/dress_up/mall", 0)
        assertTrue(server.awaitRequest("POST /member-asset/v1/send_gifts", 10_000))
    }

    @Test
    fun wearInMineAsksToWearTheWreath() {
        clickAction("/member/dress_up/mine", 0)
        assertTrue(server.awaitRequest("POST /member-asset/v1/wear_frame", 10_000))
        assertEquals(listOf("佩戴失败"), outcomeToasts("佩戴失败", "摘下失败"))
    }

    @Test
    fun takeOffInMineAsksToTakeTheWreathOff() {
        clickAction("/member/dress_up/mine", 1)
        assertTrue(server.awaitRequest("POST /member-asset/v1/wear_frame", 10_000))
        assertEquals(listOf("摘下失败"), outcomeToasts("佩戴失败", "摘下失败"))
    }
}
