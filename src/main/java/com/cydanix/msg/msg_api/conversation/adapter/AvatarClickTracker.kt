/*
 * Fills a behavior analytics event for a click on a conversation avatar. The caller invokes it as
 * a function on a BehaviorEventDto, and each call overwrites that event's fields from the
 * conversation and row index captured at construction.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import com.daltavia.core.common.msg.bean.ConversationBean
import com.daltavia.core.analysis.behavior.BehaviorEventDto

/**
 * 会话头像点击埋点 Tracker
 * 用于记录会话头像点击事件
 */
class AvatarClickTracker(
        private val conversation: ConversationBean,
        private val index: Int
) : Function1<BehaviorEventDto, Unit> {
        override fun invoke(event: BehaviorEventDto) {
                trackClick(event)
        }

        private fun trackClick(event: BehaviorEventDto) {
                event.event = "click_avatar"
                event.name = "消息tab"
                // With no user, the string template turns the null member id into the text "null".
                event.targetId = "${conversation.user?.member_id}"
                event.targetSex = conversation.user?.sex ?: 0
                // Status is 1 only when online is true; a null user, state or online flag counts
                // as 0.
                event.status = if (conversation.user?.stateInfo?.online == true) 1 else 0
                // The index is reported one-based: index 0 becomes 1.
                event.index = index + 1
                event.unreadCount = conversation.unreadCount
                event.title = "消息"
        }
}
