package app.msg.event

import app.event.bus.BaseEvent
import com.cydanix.msg.msg_common.bean.MomentMsg

/**
 * A message notification for the top float and the desktop-button steps. A chat message carries
 * its conversation id in title; conversationId reads it from there unless set on its own.
 */
class NotificationEvent(
    var msgId: String? = null,
    var title: String? = null,
    var name: String? = null,
    var content: String? = null,
    var avatarUrl: String? = null,
    var unreadCount: Int = 0,
    var momentMsg: MomentMsg? = null,
    var msgType: String? = null,
    var butlerMuted: Boolean = false,
    var metaType: String? = msgType,
) : BaseEvent() {
    private var mConversationId: String? = null

    var conversationId: String?
        get() = mConversationId ?: title
        set(value) {
            mConversationId = value
        }

    var tabIndex: Int = 0
}
