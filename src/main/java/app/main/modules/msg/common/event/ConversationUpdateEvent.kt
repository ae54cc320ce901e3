package app.main.modules.msg.common.event

import app.event.bus.BaseEvent

/**
 * A conversation changed; the conversation page reloads it. The closing conversation page names
 * the conversation, the message still sending in it (null when none) and the last sender.
 */
class ConversationUpdateEvent : BaseEvent() {
    var conversationId: String? = null
    var sendingMsgId: String? = null
    var msgUserId: String? = null
}
