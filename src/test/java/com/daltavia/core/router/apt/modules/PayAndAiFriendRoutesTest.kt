package com.daltavia.core.router.apt.modules

import android.app.Application
import android.view.ViewGroup
import android.widget.TextView
import app.config6.ConfigManager
import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentTogetherPlayBinding
import com.cydanix.feature.echo.echo_api.ui.TogetherPlayFragment
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import com.daltavia.feature.webview.ui.WebContentFragment
import navigation.impl.SingleContainerNavigator
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import app.aifriend.feature.chat.api.AiFriendApi
import com.daltavia.core.router.apt.modules.PartRouteOpener.open
import com.daltavia.core.router.apt.modules.PartRouteOpener.show
import com.fennevik.ai.friend.R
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

    /** The AI friend's page, opened with its url as the rooms tab opens it, loads that url; its back key, with no page history, closes it onto the page under it. */
    @Test
    fun theAiFriendPageLoadsItsUrlAndTheBackKeyClosesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigatorHolder.install(SingleContainerNavigator(android.R.id.content, activity.supportFragmentManager))
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        val under = Fragment()
        NavigatorHolder.setEntryPoint(under, false, "home")
        val url = "https://h5.example/ai/game?t=1"
        Router.buildRoute("/ai/h5/main").addParameter("url", url).build()
        val main = shadowOf(Looper.getMainLooper())
        main.idle()
        val page = NavigatorHolder.getCurrentFragment() as AiFriendH5Fragment
        val web = page.childFragmentManager.findFragmentByTag("aiH5") as WebContentFragment
        assertEquals(url, web.getWebView()!!.getURL()) // the url its web view loads
        activity.onBackPressedDispatcher.onBackPressed()
        repeat(100) { if (!main.isIdle) main.runOneTask() } // the back handed round and round would never leave the queue
        assertFalse(page.isAdded)
        assertSame(under, NavigatorHolder.getCurrentFragment())
    }

    /** The play-together page's AI视频 entry opens the AI friend's page at the config's ai_friend_game_url, a web page the stand-in serves. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theAiFriendEntryOpensThePageAtTheConfigsUrl() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        ConfigManager.logLogin() // the full config, as the login fetches it
        StandIn.until { ConfigManager.getConfiguration().get()?.ai_friend_cfg?.ai_friend_game_url != null }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigatorHolder.install(SingleContainerNavigator(android.R.id.content, activity.supportFragmentManager))
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        val rooms = TogetherPlayFragment()
        NavigatorHolder.setEntryPoint(rooms, false, "home")
        val binding = TogetherPlayFragment::class.java.getDeclaredField("mBinding").apply { isAccessible = true }
        StandIn.until { rooms.view != null }
        val entries = (binding.get(rooms) as EchoFragmentTogetherPlayBinding).contentBinding.bottomBar as ViewGroup
        StandIn.until { entries.getChildAt(2).hasOnClickListeners() } // the game tabs' third, AI视频
        entries.getChildAt(2).performClick()
        StandIn.until { NavigatorHolder.getCurrentFragment() is AiFriendH5Fragment }
        val page = NavigatorHolder.getCurrentFragment() as AiFriendH5Fragment
        val url = (page.childFragmentManager.findFragmentByTag("aiH5") as WebContentFragment).getWebView()!!.getURL()!!
        assertTrue(url, url.startsWith(server.baseUrl() + "uploads/ai_friend.html?t="))
        val answer = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        assertEquals(200 to "text/html; charset=utf-8", answer.responseCode to answer.contentType)
    }

    /** The AI scene's anchor dialog shows the anchors the stand-in recommends, one in each slot. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun anchorDialogShowsTheRecommendedAnchors() = StandIn.run<Unit> {
        StandIn.signIn("1001", "token")
        val opened = open("/ai/story/recommend/anchor/list", "scene" to "1")
        val controller = show(opened)
        val third = opened.dialog!!.requireView().findViewById<TextView>(R.id.tvNickname3)
        StandIn.until { third.text.toString() == "小雨" }
        controller.destroy()
    }

    /** The AI friend answers a sent message with the data file's line for the conversation's scene. */
    @Test
    fun theAiFriendAnswersWithItsScenesLine() = StandIn.run {
        StandIn.signIn("1001", "token")
        val api = StandIn.api(AiFriendApi::class.java)
        val conversation = api.createConversation("1").data()!!
        val reply = api.sendMessage(conversation.sessionId, "1", "周末去哪玩？").data()!!
        assertEquals("周末我想去海边走走，你呢？" to "1003", reply.content to reply.sender?.id)
        assertEquals("嗯嗯，我在听，你继续说~", api.sendMessage(conversation.sessionId, "9", "在吗").data()!!.content)
    }
}
