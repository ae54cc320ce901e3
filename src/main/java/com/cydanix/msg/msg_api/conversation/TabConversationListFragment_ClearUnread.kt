/*
 * Zero-argument callback that posts a ConversationSourceEvent tagged "clear_unread" on the event
 * bus; as an object, one shared instance serves every caller.
 */
package com.cydanix.msg.msg_api.conversation

import app.chat.event.ConversationSourceEvent
import app.event.bus.EventBusProxy
import kotlin.jvm.internal.Lambda

object TabConversationListFragment_ClearUnread : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        EventBusProxy.post(ConversationSourceEvent("clear_unread"))
    }
}
