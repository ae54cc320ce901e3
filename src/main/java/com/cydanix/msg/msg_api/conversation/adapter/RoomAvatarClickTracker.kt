/*
 * Fills a behavior analytics event for a conversation avatar click, like AvatarClickTracker, but
 * also records the room id found in the user's state. Each invoke overwrites the event's fields
 * from the captured conversation and index.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import com.daltavia.core.common.msg.bean.ConversationBean
import com.daltavia.core.analysis.behavior.BehaviorEventDto

/**
 * 会话头像点击埋点 Tracker
 * 用于记录会话头像点击事件，附带用户所在房间id
 */
class RoomAvatarClickTracker(
        private val conversation: ConversationBean,
        private val index: Int
) : Function1<BehaviorEventDto, Unit> {
        override fun invoke(event: BehaviorEventDto) {
                trackClick(event)
        }

        private fun trackClick(event: BehaviorEventDto) {
                event.event = "click_avatar"
                event.name = "消息tab"
                // A null user gives the text "null" here.
                event.targetId = "${conversation.user?.member_id}"
                event.targetSex = conversation.user?.sex ?: 0
                // roomId stays null when any step to the room id is null, and is text otherwise.
                event.roomId = conversation.user?.stateInfo?.room?.room_id?.let { "$it" }
                event.status = if (conversation.user?.stateInfo?.online == true) 1 else 0
                // The index is reported one-based: index 0 becomes 1.
                event.index = index + 1
                event.unreadCount = conversation.unreadCount
                event.title = "消息"
        }
}
