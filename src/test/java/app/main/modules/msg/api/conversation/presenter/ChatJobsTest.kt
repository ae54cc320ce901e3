package app.main.modules.msg.api.conversation.presenter

import android.app.Application
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.api.chat.ChatApi
import app.base.module.msg.core.conversation.presenter.ConversationListPresenter
import app.msg.constants.MsgType
import app.util7.JsonUtils
import com.cydanix.member.info.databinding.FragmentMemberInfoBinding
import cn.com.elradex.member_detail.databinding.DetailFragmentBinding
import app.session.AuthSession
import feature.member.detail.data.DetailModel
import com.cydanix.msg.msg_common.bean.IMCustomMsg
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import com.daltavia.core.router.apt.modules.PartRouteOpener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.cydanix.msg.msg_api.conversation.msgviewholders.HintViewHolder
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.daltavia.core.uikit.view.UiKitTitleBar
import androidx.recyclerview.widget.RecyclerView
import app.dranolor.dialog.NavigatorHolder
import cn.com.elradex.msg.api.conversation.ConversationFragment
import com.cydanix.app.App
import com.cydanix.dranolor.dranolor_api.RoomUserJobsTest
import com.cydanix.feature.echo.echo_api.R as EchoR
import com.cydanix.start.StandIn.request
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import java.net.URLEncoder
import com.cydanix.msg.msg_api.R as MsgR
import proto.WssProto
import java.io.DataInputStream
import java.net.Socket
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatJobsTest {

    /**
     * A message to a member with no conversation yet: the server opens one, pushes the message to
     * the other member's socket as the app's private-chat push, and the other member's conversation
     * list and messages show it.
     */
    @Test
    fun aSentMessageReachesTheOtherMembersSocketListAndMessages() = StandIn.run { server ->
        // the other member's socket connection, as the app's socket opens it (its MemberId header)
        val socket = Socket("localhost", java.net.URI(server.socket().url()).port)
        socket.getOutputStream().write(("GET / HTTP/1.1\r\nHost: localhost\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
            "Sec-WebSocket-Key: ${Base64.getEncoder().encodeToString(ByteArray(16))}\r\nSec-WebSocket-Version: 13\r\n" +
            "MemberId: 1005\r\n\r\n").toByteArray())
        val input = DataInputStream(socket.getInputStream())
        val head = StringBuilder()
        while (!head.endsWith("\r\n\r\n")) head.append(input.read().toChar())
        assertTrue(head.contains("101"))
        assertTrue(server.socket().awaitEvent("open", 10_000))

        StandIn.signIn("1001", "token")
        val sent = StandIn.api(ConversationPresenter.Api::class.java)
            .sendMessage(null, "1005", "Text", "你好呀", null, 0, null).data()!!
        assertTrue(server.socket().awaitEvent("push 1005 ${sent.msg_id}", 10_000))
        // the pushed frame, read as the app's message handler reads it
        input.read()
        val length = input.read() and 0x7F
        val payload = ByteArray(if (length == 126) input.readUnsignedShort() else length).also { input.readFully(it) }
        val pushed = JsonUtils.fromJson(WssProto.WssMessage.parseFrom(payload).sendMsg.body.data.let { String(it, Charsets.UTF_8) }, IMCustomMsg::class.java)!!
        assertEquals(MsgType.Push_Msg to "你好呀", pushed.msgType to pushed.push_msg?.content)
        socket.close()

        StandIn.signIn("1005", "token-1005")
        val conversation = StandIn.api(ConversationListPresenter.Api::class.java).getConversations(0, 20).data()!!.single()
        assertEquals("你好呀", conversation.msg_preview)
        assertEquals(1, conversation.unreadCount)
        assertEquals("小夏", conversation.user?.nick_name)
        val messages = StandIn.api(ConversationPresenter.Api::class.java).getMessages(conversation.id, "0").data()!!.list!!
        assertEquals(listOf("你好呀"), messages.map { it.content })
    }

    /** A saved quick phrase is listed among the member's own; a member report is recorded and answered. */
    @Test
    fun aSavedPhraseIsListedAndAReportIsAnswered() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val api = StandIn.api(ChatApi::class.java)
        fun text(value: String) = value.toRequestBody("text/plain".toMediaTypeOrNull())
        api.addCustomQuickWord(text("text"), text("在吗？"), null, null, null).execute()
        assertEquals(listOf("在吗？"), api.getCustomQuickWords("text").data()!!.text_list!!.map { it.text })

        // as the report page sends it: its fields in the query, an empty-named part for the body
        val report = api.submitMicReport("1005", null, "0", "骚扰->打扰我", 0, "0", "1", "0", "", "0", "", "",
            arrayListOf(MultipartBody.Part.createFormData("", ""))).execute()
        assertTrue(report.isSuccessful && report.body()!!.code == 0)
        assertEquals("1005", server.lastRequest("POST /members/v1/reports/member", 0)!!.query["target_id"])
    }

    /** A phrase added on the quick-phrase add page (opened as the input bar's panel opens it) is kept and listed. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aPhraseAddedOnItsPageIsListed() = StandIn.run {
        StandIn.signIn("1001", "token")
        val opened = PartRouteOpener.open("/msg/common_use_text_edit")
        PartRouteOpener.show(opened)
        val page = opened.page!!.requireView()
        page.findViewById<EditText>(MsgR.id.editText).setText("晚上一起开黑吗？")
        page.findViewById<UiKitTitleBar>(MsgR.id.titleBar).rightTxt.performClick()
        StandIn.until { StandIn.api(ChatApi::class.java).getCustomQuickWords("text").data()?.text_list?.map { it.text } == listOf("晚上一起开黑吗？") }
    }

    /** The chat menu's 举报 opens the report page: a reason picked and submitted reaches the stand-in, and the page says 已举报. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theChatMenuReportsTheMember() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        AuthSession.store.saveMemberJson("""{"id":"1001","member_id":"1001","real_status":2}""")
        try {
            reportFromTheChatMenu(server)
        } finally {
            AuthSession.store.clearMember()
        }
    }

    private fun reportFromTheChatMenu(server: server.ApiServer) {
        val chat = PartRouteOpener.open("/msg/conversation_detail", "conversation_id" to "701", "conversation_sync" to true)
            .also { PartRouteOpener.show(it) }.page!!.requireView()
        StandIn.until { chat.findViewById<TextView>(MsgR.id.msg_center_nickname).text.toString() == "阿远" }
        chat.findViewById<View>(MsgR.id.msg_iv_more).performClick()
        val menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(MsgR.id.menu_list)
        menu.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        menu.layout(0, 0, 400, 800)
        assertEquals("举报", texts(menu.getChildAt(1)).joinToString(""))
        val opened = PartRouteOpener.record { menu.getChildAt(1).performClick() }
        PartRouteOpener.show(opened)
        val page = opened.page!!.requireView()
        val reasons = page.findViewById<RecyclerView>(MsgR.id.reportCenterScroll)
        StandIn.until {
            page.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            page.rootView.layout(0, 0, 1080, 2400)
            reasons.childCount > 0
        }
        reasons.getChildAt(0).performClick()
        page.findViewById<View>(MsgR.id.reportCenterDescription).performClick()
        StandIn.until { ShadowToast.getLatestToast()?.let { texts(it.view).joinToString("") } == "已举报" }
        assertEquals("1002", server.lastRequest("POST /members/v1/reports/member", 0)!!.query["target_id"])
    }

    private fun texts(v: View?): List<CharSequence> = when (v) {
        is TextView -> listOf(v.text)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The member page's message button says hi to a member with no chat yet: the chat opens on the new conversation, whose greeting both members' lists show. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theMemberPagesMessageButtonSaysHiAndOpensTheChat() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val member = PartRouteOpener.open("/member/info_old", "id" to "1005").also { PartRouteOpener.show(it) }.page!!
        val button = DataBindingUtil.getBinding<FragmentMemberInfoBinding>(member.requireView())!!.frameLayoutI
        StandIn.until { button.hasOnClickListeners() }
        val chat = PartRouteOpener.record {
            button.performClick()
            StandIn.until { server.lastRequest("POST /chats/v1/say_hi", 0) != null }
            StandIn.until { PartRouteOpener.lastAsked != null } // the answer reaches the page
        }.page!!
        val conversation = StandIn.api(ConversationListPresenter.Api::class.java).getConversations(0, 20).data()!!.single { it.user_id == "1005" }
        assertEquals(conversation.id, chat.arguments?.getString("conversation_id"))
        StandIn.signIn("1005", "token-1005")
        val theirs = StandIn.api(ConversationListPresenter.Api::class.java).getConversations(0, 20).data()!!.single()
        assertEquals(Triple("小夏", 1, "你好，很高兴认识你"), Triple(theirs.user?.nick_name, theirs.unreadCount, theirs.msg_preview))
    }
    /**
     * The member detail page's 送小红花表白 button sends a small safflower: the other member's chat has it as
     * their latest message, and the page, read again, offers 聊天 on the new conversation.
     */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theDetailPagesRedFlowerReachesTheMemberAndOpensTheChat() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val page = PartRouteOpener.open("/detail/member_detail", "id" to "1005").also { PartRouteOpener.show(it) }.page!!
        val binding = DataBindingUtil.getBinding<DetailFragmentBinding>(page.requireView())!!
        StandIn.until { binding.tvMsgType.text == "送小红花表白" && binding.detailInfoViewSv.isShown } // the flower goes to the loaded member
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the button's debounce counts from the clock's start
        binding.layoutButtonSendMsg.performClick()
        StandIn.until { binding.tvMsgType.text == "聊天" }
        StandIn.signIn("1005", "token-1005")
        val theirs = StandIn.api(ConversationListPresenter.Api::class.java).getConversations(0, 20).data()!!.single { it.user_id == "1001" }
        assertEquals("小夏送你一朵小红花", theirs.msg_preview)
        val flower = StandIn.api(ConversationPresenter.Api::class.java).getMessages(theirs.id, "0").data()!!.list!!.first()
        assertEquals("SmallSafflower", flower.meta_type)
    }
    /** 大鹏 (1004) has liked 小夏: her like on his detail page is a match, which opens the matched page, and her chat list holds their new conversation. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aLikeBackOpensTheMatchedPageAndItsConversation() = StandIn.run { server ->
        StandIn.signIn("1004", "token-1004")
        StandIn.api(DetailModel.Api::class.java).likeOrNot(cn.com.elradex.member.bean.LikeOrNotRequestBody(1, "1001")).execute()
        StandIn.signIn("1001", "token")
        val page = PartRouteOpener.open("/detail/member_detail", "id" to "1004").also { PartRouteOpener.show(it) }.page!!
        val binding = DataBindingUtil.getBinding<DetailFragmentBinding>(page.requireView())!!
        StandIn.until { binding.ivLike.isShown && server.lastRequest("GET /chats/v1/query_chat", 0) != null && binding.detailInfoViewSv.isShown } // the like goes to the loaded member
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the button's debounce counts from the clock's start
        val matched = PartRouteOpener.record {
            binding.ivLike.performClick()
            StandIn.until { server.lastRequest("POST /members/v1/like_or_not", 0) != null }
            StandIn.until { PartRouteOpener.lastAsked is cn.com.elradex.home.LikeMatchedFragmentNew } // the answer reaches the page
        }.page
        assertTrue(matched is cn.com.elradex.home.LikeMatchedFragmentNew)
        assertEquals("大鹏", StandIn.api(ConversationListPresenter.Api::class.java).getConversations(0, 20).data()!!.single { it.user_id == "1004" }.user?.nick_name)
    }

    /** A message 大鹏 (1004) sends 小夏 shows on her lite conversation list: its row names 大鹏 and shows the message. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theLiteListShowsTheSenderAndTheLastMessage() = StandIn.run {
        StandIn.signIn("1004", "token-1004")
        StandIn.api(ConversationPresenter.Api::class.java).sendMessage(null, "1001", "Text", "今晚开黑吗", null, 0, null).data()
        StandIn.signIn("1001", "token")
        app.msg.util.MsgSyncManager.startConsumer() // the message sync, as the app's start runs it (CpSpaceModule.init)
        val page = PartRouteOpener.open("/msg/lite_conversation_list").also { PartRouteOpener.show(it) }.page!!.requireView()
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView) listOf(v) else emptyList()) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        val list = lists(page).single { it.adapter is com.cydanix.msg.msg_api.conversation_lite.LiteConversationListAdapter }
        StandIn.until {
            page.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            page.rootView.layout(0, 0, 1080, 2400)
            (0 until list.childCount).any { texts(list.getChildAt(it)).map { t -> t.toString() }.containsAll(listOf("大鹏", "今晚开黑吗")) }
        }
    }

    /**
     * 阿远's row on the messages list, long-pressed while it is the only row: 大鹏 (1004) writes to 小夏, the list is pulled
     * to refresh and his new chat tops it, and the dialog's 确定 then deletes 阿远's chat, the one pressed, not 大鹏's, whose
     * row the list keeps.
     */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theDeleteDialogDeletesTheChatLongPressedThoughTheListMoved() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val opened = PartRouteOpener.open("/msg/conversation_list")
        PartRouteOpener.show(opened)
        val page = opened.page!!.requireView()
        StandIn.until { row(page) != null }
        row(page)!!.performLongClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!
        server.request("token-1004", "chats/v1/send_msg", "target_id=1001&msg_type=Text&content=" +
            URLEncoder.encode("""{"content":"今晚开黑吗"}""", "UTF-8"))
        (opened.page as cn.com.elradex.msg.api.conversation.TabConversationListFragment).onRefresh()
        val adapter = lists(page).single { it.adapter is cn.com.elradex.msg.api.conversation.adapter.ConversationListAdapter }
            .adapter as cn.com.elradex.msg.api.conversation.adapter.ConversationListAdapter
        StandIn.until { adapter.itemCount == 2 && adapter.getConversation(0)?.user_id == "1004" }
        dialog.findViewById<View>(com.daltavia.core.uikit.R.id.bt_positive).performClick()
        StandIn.until { server.lastRequest("POST /chats/v1/delete_chat", 0) != null }
        assertEquals("701", server.lastRequest("POST /chats/v1/delete_chat", 0)!!.fields["chat_id"].asString)
        StandIn.until { adapter.itemCount == 1 } // the list keeps 大鹏's chat
        assertEquals("1004", adapter.getConversation(0)?.user_id)
    }

    /**
     * 阿远's row on the lite list, long-pressed: 阿杰 (1006) writes to 小夏, the list is pulled to refresh and his new chat
     * takes the row's place, and the dialog's 确定 then takes 阿远's row off, the one pressed, not the one now in its place.
     */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theLiteListsDeleteDialogTakesOffTheRowLongPressedThoughTheListMoved() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        app.msg.util.MsgSyncManager.startConsumer() // the message sync, as the app's start runs it (CpSpaceModule.init)
        val opened = PartRouteOpener.open("/msg/lite_conversation_list")
        val activity = PartRouteOpener.show(opened).get()
        val page = opened.page!!.requireView()
        val list = lists(page).single { it.adapter is com.cydanix.msg.msg_api.conversation_lite.LiteConversationListAdapter }
        val adapter = list.adapter as com.cydanix.msg.msg_api.conversation_lite.LiteConversationListAdapter
        fun row(): View? {
            page.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            page.rootView.layout(0, 0, 1080, 2400)
            return (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(MsgR.id.conversation_subtitle_text).text.toString() == "阿远" }
        }
        StandIn.until { row() != null }
        val pressed = adapter.conversations.indexOfFirst { it.user_id == "1002" }
        val dialog = PartRouteOpener.record { row()!!.findViewById<View>(MsgR.id.conversation_content_layout).performLongClick() }.dialog!!
        dialog.showNow(activity.supportFragmentManager, "dialog")
        server.request("token-1006", "chats/v1/send_msg", "target_id=1001&msg_type=Text&content=" +
            URLEncoder.encode("""{"content":"今晚开黑吗"}""", "UTF-8"))
        (opened.page as com.cydanix.msg.msg_api.conversation_lite.LiteConversationListFragment).onRefresh()
        StandIn.until { adapter.conversations.any { it.user_id == "1006" } && adapter.getConversation(pressed)?.user_id != "1002" }
        val rows = adapter.itemCount
        dialog.requireView().findViewById<TextView>(com.daltavia.core.uikit.R.id.secondText).also { assertEquals("确定", it.text.toString()) }.performClick()
        StandIn.until { adapter.itemCount == rows - 1 }
        assertEquals(listOf(false, true), listOf("1002", "1006").map { id -> adapter.conversations.any { it.user_id == id } }) // 阿杰's chat stays
    }

    /**
     * 阿远's chat, opened from its row on the messages list and left: the chat tells the stand-in it is read, so the row,
     * loaded again as the list shows again, has no unread count (ProgramStart's logged-in home shows the tab's badge clear).
     */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aChatOpenedFromItsRowAndLeftIsRead() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        app.msg.util.MsgSyncManager.startConsumer() // the message sync, as the app's start runs it (CpSpaceModule.init)
        val opened = PartRouteOpener.open("/msg/conversation_list")
        val shownList = PartRouteOpener.show(opened)
        val page = opened.page!!.requireView()
        StandIn.until { unreadText(page)?.let { it.isShown && it.text.toString() == "1" } == true }
        val chat = PartRouteOpener.record { row(page)!!.performClick() }
        val shownChat = PartRouteOpener.show(chat)
        StandIn.until { server.lastRequest("POST /chats/v1/read", 0) != null }
        shownChat.pause().stop().destroy() // the chat is left
        shownList.pause().resume() // and the list shows again
        StandIn.untilTimePasses { unreadText(page)?.isShown == false }
    }

    /**
     * From the logged-in start, 阿远's chat opened from his row on the 消息 tab: two lines he sends show in it, and back on the
     * list his row shows no unread count, as the tab's badge; a line he sends after she left the chat counts 1 on both.
     */
    @Test
    @Config(application = App::class, qualifiers = "w540dp-h1170dp", shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class],
        instrumentedPackages = ["app.crash2", "com.core.log.loglib.service.xlog", "javacrash", "retrofit2", "wss", "dranolor.room", "chatread"])
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun linesSeenInTheOpenChatAreRead() {
        val start = RoomUserJobsTest().apply { startLoggedIn() } // the logged-in start, its socket bound
        try {
            val tabs = NavigatorHolder.getCurrentFragment()!!.requireView().findViewById<UiKitBottomNavigationBar>(EchoR.id.bottom_navigation_bar)
            val badge = tabs.getTabAt(3)!!.findViewById<TextView>(com.daltavia.core.uikit.R.id.tab_badge_text)
            fun list() = tabs.getCurrentTab()!!.fragmentInstance!!.requireView()
            fun counts() = listOf(unreadText(list()), badge).map { it?.takeIf { it.isShown }?.text?.toString() }
            fun send(line: String) = start.server.request("token-1002", "chats/v1/send_msg",
                "target_id=1001&msg_type=Text&content=" + URLEncoder.encode("""{"content":"$line"}""", "UTF-8"))
            StandIn.tap(tabs.getTabAt(3)!!)
            StandIn.untilTimePasses { counts() == listOf("1", "1") }
            StandIn.tap(row(list())!!)
            StandIn.untilTimePasses { NavigatorHolder.getCurrentFragment() is ConversationFragment && start.server.lastRequest("POST /chats/v1/read", 0) != null }
            val chat = NavigatorHolder.getCurrentFragment()!!.requireView()
            // each line comes once the chat has its history (its load replaces the lines shown) and the home has pulled
            // the line before (a pull that carries a line the chat hasn't stored yet counts it unread)
            StandIn.untilTimePasses { texts(chat).any { it.toString() == "晚上好" } }
            send("我在电影院门口等你")
            StandIn.untilTimePasses {
                texts(chat).any { it.toString() == "我在电影院门口等你" } &&
                    start.server.requests().dropWhile { it.path != "/chats/v1/send_msg" }.any { it.path == "/chats/v1/pull_msg" }
            }
            send("票在我这里")
            StandIn.untilTimePasses {
                texts(chat).map { it.toString() }.containsAll(listOf("我在电影院门口等你", "票在我这里")) &&
                    start.server.requests().count { it.path == "/chats/v1/chat_event" && it.fields["type"]?.asString == "1" } == 2
            }
            StandIn.tap(chat.findViewById(MsgR.id.msg_iv_left)) // back to the list
            StandIn.untilTimePasses { counts() == listOf(null, null) }
            send("你到哪了")
            StandIn.untilTimePasses { counts() == listOf("1", "1") }
        } finally {
            start.stop()
        }
    }

    /** 阿远's row on the messages list page, its window laid out at the screen's size. */
    private fun row(page: View): View? {
        val screen = page.resources.displayMetrics
        page.rootView.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY))
        page.rootView.layout(0, 0, screen.widthPixels, screen.heightPixels)
        val list = lists(page).single { it.adapter is cn.com.elradex.msg.api.conversation.adapter.ConversationListAdapter }
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(MsgR.id.msg_tv_nickname).text.toString() == "阿远" }
    }

    private fun unreadText(page: View) = row(page)?.findViewById<TextView>(MsgR.id.msg_tv_unread)

    private fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView) listOf(v) else emptyList()) +
        ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())

    /**
     * A fresh start's lite list, as the room's chat panel places it: 阿远's row (the data's chat) shows his last message
     * 晚上好 under his name, and the row's time and unread count beside them at its right.
     */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theRoomsChatPanelListsTheDatasChatWithItsLastMessage() = StandIn.run {
        StandIn.signIn("1001", "token")
        app.msg.util.MsgSyncManager.startConsumer() // the message sync, as the app's start runs it (CpSpaceModule.init)
        PartRouteOpener.record {} // the app's router, as its start sets it up
        val activity = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, com.cydanix.dranolor.dranolor_api.dialog.PublicLiveChatFragment.create()).commitNow()
        val window = activity.window.decorView
        val screen = activity.resources.displayMetrics
        fun row(): View? {
            window.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY))
            window.layout(0, 0, screen.widthPixels, screen.heightPixels)
            val list = lists(window).firstOrNull { it.adapter is com.cydanix.msg.msg_api.conversation_lite.LiteConversationListAdapter } ?: return null
            return (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(MsgR.id.conversation_subtitle_text).text.toString() == "阿远" }
        }
        StandIn.until { row()?.findViewById<TextView>(MsgR.id.conversation_content_emoji_text)?.let { it.isShown && it.text.toString() == "晚上好" } == true }
        // the row can show before the message is counted unread: wait for its time and unread count as a user does
        StandIn.until { listOf(MsgR.id.conversation_title_text, MsgR.id.conversation_hint_text).all { row()?.findViewById<View>(it)?.isShown == true } }
        fun box(id: Int) = android.graphics.Rect().also { row()!!.findViewById<View>(id).getGlobalVisibleRect(it) }
        val text = box(MsgR.id.conversation_content_emoji_text)
        val rowBox = android.graphics.Rect().also { row()!!.getGlobalVisibleRect(it) }
        for (id in listOf(MsgR.id.conversation_title_text, MsgR.id.conversation_hint_text)) {
            val shown = box(id)
            assertTrue("$shown beside $text in $rowBox", row()!!.findViewById<View>(id).isShown && shown.left > text.right && rowBox.contains(shown))
        }
        assertEquals("1", row()!!.findViewById<TextView>(MsgR.id.conversation_hint_text).text.toString())
    }

    /** The chat's small-safflower row: 收下 takes the flower, and the message read again is taken (a row bound from it says 已收下). */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theChatsFlowerRowTakesTheFlower() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        StandIn.api(DetailModel.Api::class.java).sendRedFlower("1005").execute()
        StandIn.signIn("1005", "token-1005")
        val chatId = StandIn.api(ConversationListPresenter.Api::class.java).getConversations(0, 20).data()!!.single().id
        AuthSession.store.saveMemberJson("""{"id":"1005","member_id":"1005","real_status":2}""") // the chat shows a real-name checked member the peer's rows
        app.api2.ApiClient.initialize { client = app.api4.RetrofitProvider.client; baseUrl = server.baseUrl() } // as the logged-in start sets the rows' client up
        try {
            val page = PartRouteOpener.open("/msg/conversation_detail", "conversation_id" to chatId, "conversation_sync" to true)
                .also { PartRouteOpener.show(it) }.page!!.requireView()
            val list = page.findViewById<RecyclerView>(MsgR.id.recyclerView)
            fun accept(): TextView? {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 2400)
                return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(MsgR.id.tv_red_flower_accept) }.firstOrNull { it.isShown }
            }
            StandIn.until { accept()?.text.toString() == "收下" }
            accept()!!.performClick()
            fun taken() = StandIn.api(ConversationPresenter.Api::class.java).getMessages(chatId, "0").data()!!.list!!.first()
                .let { JsonUtils.fromJson(it.content, com.daltavia.core.common.msg.bean.SmallSafflower::class.java)!!.status }
            StandIn.until { taken() == 1 }
        } finally {
            AuthSession.store.clearMember()
            app.api2.ApiClient.reset()
        }
    }
    /** The chat's menu: 解除匹配并屏蔽, confirmed in its dialog, ends the match; the conversation read again is unmatched. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theChatMenuEndsTheMatch() = StandIn.run {
        StandIn.signIn("1001", "token")
        AuthSession.store.saveMemberJson("""{"id":"1001","member_id":"1001","real_status":2}""")
        try {
            val page = PartRouteOpener.open("/msg/conversation_detail", "conversation_id" to "701", "conversation_sync" to true)
                .also { PartRouteOpener.show(it) }.page!!.requireView()
            StandIn.until { page.findViewById<TextView>(MsgR.id.msg_center_nickname).text.toString() == "阿远" }
            page.findViewById<View>(MsgR.id.msg_iv_more).performClick()
            val menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(MsgR.id.menu_list)
            menu.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
            menu.layout(0, 0, 400, 800)
            assertEquals("解除匹配并屏蔽", texts(menu.getChildAt(0)).joinToString(""))
            menu.getChildAt(0).performClick()
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(com.daltavia.core.uikit.R.id.bt_positive).performClick()
            StandIn.until { StandIn.api(ConversationPresenter.Api::class.java).getConversation("701", 0).data()?.dismatch == 1 }
        } finally {
            AuthSession.store.clearMember()
        }
    }
    /** A chat's date line for a message from this very day some years ago shows that message's year, month and day. */
    @Test
    fun aChatsDateLineOfThisDayYearsAgoShowsItsDate() {
        val then = java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, -4); set(java.util.Calendar.HOUR_OF_DAY, 9); set(java.util.Calendar.MINUTE, 5) }
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val holder = HintViewHolder(android.view.LayoutInflater.from(app).inflate(MsgR.layout.msg_item_holder_hint, null))
        holder.bindTime(true, MsgBeanImpl(MsgBean().apply { created_at = then.timeInMillis.toString() }), 0)
        assertEquals(java.text.SimpleDateFormat("yyyy-MM-dd 9:05").format(then.time), holder.binding!!.bodyText!!.text.toString())
    }

    /** The AI scene's anchor dialog: choosing an anchor says hi to her, and the member's chat with her then holds the greeting. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theAnchorDialogSaysHiToTheChosenAnchor() = StandIn.run {
        StandIn.signIn("1001", "token")
        val dialog = PartRouteOpener.open("/ai/story/recommend/anchor/list", "scene" to "1").also { PartRouteOpener.show(it) }.dialog!!.requireView()
        StandIn.until { dialog.findViewById<TextView>(com.fennevik.ai.friend.R.id.tvNickname1).text.toString() == "琳琳" }
        dialog.findViewById<View>(com.fennevik.ai.friend.R.id.ivSelectHer1).performClick()
        StandIn.until { StandIn.api(ConversationListPresenter.Api::class.java).getConversations(0, 20).data()!!.any { it.user_id == "1003" && it.msg_preview == "你好，很高兴认识你" } }
    }
}
