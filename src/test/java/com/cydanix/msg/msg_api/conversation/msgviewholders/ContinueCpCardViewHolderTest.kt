/*
 * Tests ContinueCpCardViewHolder by inflating its layout and binding OneDayCpCard messages built
 * from JSON. It checks the texts shown, or whether a tap on cardFrame reaches the listener.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContinueCpCardViewHolderTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test object per test, so this list starts empty each time.
     */
    private val clicked = mutableListOf<MsgBeanImpl?>()

    private fun holder(): ContinueCpCardViewHolder {
        // Inflated against a FrameLayout parent without attaching, so the root gets layout params
        // for that parent type.
        val view = LayoutInflater.from(app).inflate(R.layout.msg_item_holder_continue_cp_card, FrameLayout(app), false)
        return ContinueCpCardViewHolder(view).apply {
            setOnMsgClickListener(object : ContinueCpCardViewHolder.OnMsgClickListener {
                override fun onClick(msg: MsgBeanImpl?) { clicked += msg }
            })
        }
    }

    /**
     * Converted with newMsg into the message type the holder binds and the listener receives.
     */
    private fun card(json: String) = MsgBean().apply { meta_type = "OneDayCpCard"; content = json }.newMsg()

    private fun ContinueCpCardViewHolder.text(id: Int) = itemView.findViewById<TextView>(id)!!.text.toString()

    private fun ContinueCpCardViewHolder.tap() = itemView.findViewById<FrameLayout>(R.id.cardFrame)!!.performClick()

    private fun nowSec() = System.currentTimeMillis() / 1000

    @Test
    fun cardWithoutTextsShowsTheDefaultsAndTheHoursLeftRoundedUp() {
        val h = holder()
        // 2 h 30 min ahead is 9000 s, or 2.5 h, which must read as 3h. The moment spent before
        // binding leaves just under 9000 s, which still rounds up to 3.
        h.bindData(card("""{"expire_at":${nowSec() + 2 * 3600 + 1800}}"""))
        assertEquals("你和TA的1日CP体验即将结束", h.text(R.id.tag))
        // startsWith lets the text continue after the hours. The message argument shows the actual
        // text on failure.
        assertTrue(h.text(R.id.score), h.text(R.id.score).startsWith("你和TA的一日CP体验还有3h就结束啦"))
        assertEquals("去续约", h.text(R.id.cardSubtitle))
    }

    @Test
    fun activeCardPassesTheTapToTheListener() {
        val h = holder()
        // button_status 0 with an hour left is a card whose tap must reach the listener.
        val msg = card("""{"title":"t","button_status":0,"expire_at":${nowSec() + 3600}}""")
        h.bindData(msg)
        h.tap()
        assertEquals(listOf(msg), clicked)
    }

    @Test
    fun expiredOrUsedCardIgnoresTaps() {
        // One card expired a minute ago; the other has button_status 1 and no expire_at. Neither
        // tap reaches the listener.
        val expired = holder().apply { bindData(card("""{"expire_at":${nowSec() - 60}}""")) }
        val used = holder().apply { bindData(card("""{"button_status":1}""")) }
        expired.tap()
        used.tap()
        assertTrue(clicked.isEmpty())
    }
}
