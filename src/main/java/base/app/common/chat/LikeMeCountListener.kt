package base.app.common.chat

import com.daltavia.core.common.msg.bean.MsgBean

/** Told by [ChatSender] when a sent message is back from the server, to open its conversation. */
interface LikeMeCountListener {
    fun openConversation(msgBean: MsgBean?)
}
