package app.base.module.msg.core.filter

import com.daltavia.core.common.msg.bean.MsgBeanImpl

/** Which received messages count as a member's message for the conversation list. */
object MessageFilter {
    /** A text, image or audio message from a member (not a system one). */
    @JvmStatic
    fun accept(msg: MsgBeanImpl?): Boolean = msg != null && msg.isNormalMemberMsg()
}
