/*
 * Tests RetreatViewHolder by binding recalled text messages as sent or as received. It checks the
 * notice line, the visibility of messageText, and the RetreatEvent posted when messageText is
 * clicked.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.event.bus.EventBusProxy
import app.msg.event.RetreatEvent
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_common.msg.bean.MessageMemberBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.daltavia.core.common.msg.bean.ConversationBean
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.daltavia.core.common.msg.bean.MessageMemberBean as ChatterBean

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetreatViewHolderTest {

    class Input {
        val refilled = mutableListOf<String?>()
        @Subscribe
        fun onRetreat(e: RetreatEvent) { refilled += e.content }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Registered when each test object is built and unregistered in done after the test, so no
     * test leaves a subscriber on the bus.
     */
    private val input = Input().also { EventBusProxy.register(it) }

    @After
    fun done() = EventBusProxy.unregister(input)

    private fun holder() = RetreatViewHolder(
        LayoutInflater.from(app).inflate(R.layout.msg_item_holder_retreat, FrameLayout(app), false)
    )

    /**
     * The sender's nickname goes on member and the chatter's on conversation.user. These are two
     * different MessageMemberBean classes, hence the ChatterBean alias.
     */
    private fun recalled(sender: String?, chatter: String?) = MsgBean().apply {
        meta_type = "TextDef"
        content = """{"content":"hello"}"""
        member = MessageMemberBean().apply { nick_name = sender }
        conversation = ConversationBean().apply { user = ChatterBean().apply { nick_name = chatter } }
    }.newMsg()

    @Test
    fun ownRecallOffersTheTextBackToTheInput() {
        val h = holder()
        // A recall the member sent shows messageText. Clicking it posts a RetreatEvent carrying
        // the recalled text, hello.
        h.bind(recalled("me", "ta"), isSend = true)
        assertEquals("你撤回了一条消息", h.binding!!.timeText.text.toString())
        assertEquals(View.VISIBLE, h.binding!!.messageText.visibility)
        h.binding!!.messageText.performClick()
        assertEquals(listOf<String?>("hello"), input.refilled)
    }

    @Test
    fun otherSidesRecallNamesTheChatterOrElseTheSender() {
        val h = holder()
        // A received recall names the conversation's user and hides messageText. Rebinding the
        // same holder with no chatter nickname falls back to the sender's nickname.
        h.bind(recalled("sender", "ta"), isSend = false)
        assertEquals("ta撤回了一条消息", h.binding!!.timeText.text.toString())
        assertEquals(View.GONE, h.binding!!.messageText.visibility)
        h.bind(recalled("sender", null), isSend = false)
        assertEquals("sender撤回了一条消息", h.binding!!.timeText.text.toString())
    }
}
