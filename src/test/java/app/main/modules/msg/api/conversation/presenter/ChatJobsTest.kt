package app.main.modules.msg.api.conversation.presenter

import android.app.Application
import app.api.chat.ChatApi
import app.base.module.msg.core.conversation.presenter.ConversationListPresenter
import app.msg.constants.MsgType
import app.util7.JsonUtils
import com.cydanix.msg.msg_common.bean.IMCustomMsg
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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
}
