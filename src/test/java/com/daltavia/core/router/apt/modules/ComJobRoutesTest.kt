package com.daltavia.core.router.apt.modules

import android.app.Application
import app.router.config.Router
import com.cydanix.start.ShadowMMKV
import com.daltavia.core.router.apt.modules.PartRouteOpener.open
import com.fennevik.ai.friend.fragment.AiFConversationFragment
import com.fennevik.ai.friend.fragment.AiFSceneChatFragment
import com.fennevik.rank_list.fragment.CpRankListFragment
import com.fennevik.skill.fragment.SkillListFragment
import com.pay.api.ui.PaySuperVipBuyDialog
import com.quararo.game.game_redpackage.ui.MyRedPackageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class ComJobRoutesTest {

    /** The garden's withdraw button opens the red-packet page by its "route://" form. */
    @Test
    fun gardenWithdrawOpensMyRedPackagePage() {
        open("/skill/list") // lays the router and navigator
        assertTrue(Router.navigate("route://game/package/my_package") is MyRedPackageFragment)
    }

    /** The H5 story page's "/ai/story/conversation" opens the scene chat with its scene. */
    @Test
    fun storyConversationOpensSceneChatWithItsScene() {
        val page = open("/ai/story/conversation", "scene" to "s7").page as AiFSceneChatFragment
        Router.inject(page)
        assertEquals("s7", page.sceneId)
    }

    /** The skill list, CP rank, old AI chat and super VIP dialog open from their routes. */
    @Test
    fun skillRankOldChatAndSuperVipOpenFromTheirRoutes() {
        assertTrue(open("/skill/list").page is SkillListFragment)
        assertTrue(open("/rank/list/cp/intimacy").page is CpRankListFragment)
        assertTrue(open("/ai/conversation/main_old", "scene" to "s1").page is AiFConversationFragment)
        assertTrue(open("/pay/buy_super_vip_dialog", "rightType" to 3).dialog is PaySuperVipBuyDialog)
    }
}
