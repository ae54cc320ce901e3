/*
 * Checks the one-line preview MessageUtils.getPreviewText builds from a message's meta_type and
 * JSON content.
 */
package app.chat

import android.app.Application
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageUtilsTest {

    /**
     * Wraps a MsgBean with the given type and raw JSON content in MsgBeanImpl, the form
     * getPreviewText takes.
     */
    private fun msg(type: String, content: String) =
        MsgBeanImpl(MsgBean().apply { meta_type = type; this.content = content })

    @Test
    fun conversationPreviewNamesTheMessageKind() {
        // Text shows its content field, while audio and image show fixed bracketed labels. An
        // ImageDef pointing at a .gif gets a different label than a .jpg one, and a null message
        // gives an empty string.
        assertEquals("hello", MessageUtils.getPreviewText(msg("TextDef", """{"content":"hello"}""")))
        assertEquals("[语音消息]", MessageUtils.getPreviewText(msg("AudioDef", """{"url":"https://cdn.test.invalid/a.aac"}""")))
        assertEquals("[图片]", MessageUtils.getPreviewText(msg("ImageDef", """{"content":"https://cdn.test.invalid/p.jpg"}""")))
        assertEquals("[动画消息]", MessageUtils.getPreviewText(msg("ImageDef", """{"content":"https://cdn.test.invalid/p.gif"}""")))
        assertEquals("", MessageUtils.getPreviewText(null))
    }
}
