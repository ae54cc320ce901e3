package com.daltavia.core.router.apt.modules

import android.app.Application
import com.cydanix.start.ShadowMMKV
import com.daltavia.core.router.apt.modules.PartRouteOpener.open
import com.fennevik.ai.friend.fragment.AiFriendH5Fragment
import com.pay.api.ui.PayBugMDCoinsBottomDialogFragment
import com.pay.api.ui.PayNormalVipBuyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class PayAndAiFriendRoutesTest {

    /** The AI friend's page and the pay dialogs open from the routes their callers name. */
    @Test
    fun aiFriendPageAndPayDialogsOpenFromTheirRoutes() {
        assertTrue(open("/ai/h5/main", "url" to "https://x").page is AiFriendH5Fragment)
        assertTrue(open("/pay/buy_normal_vip_dialog", "rightType" to 2).dialog is PayNormalVipBuyDialog)
        val coins = open("/pay/buy_md_coins", "rightType" to 6).dialog as PayBugMDCoinsBottomDialogFragment
        val scene = PayBugMDCoinsBottomDialogFragment::class.java.getDeclaredField("sceneType").apply { isAccessible = true }
        assertEquals(6, scene.get(coins)) // the caller's rightType picks the product card
    }
}
