package app.main.modules.msg.api.conversation.presenter

import android.app.Application
import app.base.module.msg.core.conversation.presenter.ConversationListPresenter
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.Socket
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatJobsTest {

    /**
     * A message to a member with no conversation yet: the server opens one, pushes the message to
     * the other member's socket, and the other member's conversation list and messages show it.
     */
    @Test
    fun aSentMessageReachesTheOtherMembersSocketListAndMessages() = StandIn.run { server ->
        // the other member's socket connection, as the app's socket opens it (its MemberId header)
        val socket = Socket("localhost", java.net.URI(server.socket().url()).port)
        socket.getOutputStream().write(("GET / HTTP/1.1\r\nHost: localhost\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
            "Sec-WebSocket-Key: ${Base64.getEncoder().encodeToString(ByteArray(16))}\r\nSec-WebSocket-Version: 13\r\n" +
            "MemberId: 1005\r\n\r\n").toByteArray())
        assertTrue(BufferedReader(InputStreamReader(socket.getInputStream())).readLine().contains("101"))
        assertTrue(server.socket().awaitEvent("open", 10_000))

        StandIn.signIn("1001", "token")
        val sent = StandIn.api(ConversationPresenter.Api::class.java)
            .sendMessage(null, "1005", "Text", "你好呀", null, 0, null).data()!!
        assertTrue(server.socket().awaitEvent("push 1005 ${sent.msg_id}", 10_000))
        socket.close()

        StandIn.signIn("1005", "token-1005")
        val conversation = StandIn.api(ConversationListPresenter.Api::class.java).getConversations(0, 20).data()!!.single()
        assertEquals("你好呀", conversation.msg_preview)
        assertEquals(1, conversation.unreadCount)
        assertEquals("小夏", conversation.user?.nick_name)
        val messages = StandIn.api(ConversationPresenter.Api::class.java).getMessages(conversation.id, "0").data()!!.list!!
        assertEquals(listOf("你好呀"), messages.map { it.content })
    }
}
