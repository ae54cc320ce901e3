package com.cydanix.msg.msg_api.conversation.adapter

import android.view.View
import com.cydanix.msg.msg_api.conversation_lite.LiteConversationListAdapter
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.msg.msg_api.conversation.viewholder.ConversationListViewHolder
import com.daltavia.core.common.msg.bean.ConversationBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.msg.util.LiveRoomView
import msgactions.MsgHandleActionEvent
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.event.bus.EventBusProxy
import app.common3.ToastUtils
import app.session.AuthSession
import app.config6.ConfigManager
import app.router.config.Router

/**
 * Routes a tap on a conversation row by conversation_type. Every path ends by zeroing the unread
 * count, except toggling a row in select mode.
 */
class ConversationItemClickListener(
        private val conversation: ConversationBean,
        private val adapter: LiteConversationListAdapter,
        private val holder: ConversationListViewHolder
) : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
                when (conversation.conversation_type) {
                        "Normal" -> {
                                if (adapter.isSelectMode()) {
                                        // 多选模式下只切换选中状态，不进入会话
                                        if (adapter.selectedIds.contains(conversation.id)) {
                                                adapter.selectedIds.remove(conversation.id)
                                                // In select mode the online icon slot shows the
                                                // checked state.
                                                holder.binding?.onlineIcon?.setImageResource(
                                                        R.drawable.ic_unchecked
                                                )
                                        } else {
                                                adapter.selectedIds.add(conversation.id)
                                                holder.binding?.onlineIcon?.setImageResource(
                                                        R.drawable.ic_checked
                                                )
                                        }
                                        // Posts the selection size after every toggle, whether a
                                        // row was added or removed.
                                        EventBusProxy.post(
                                                MsgHandleActionEvent(
                                                        "update",
                                                        adapter.selectedIds.size
                                                )
                                        )
                                        // Returning here skips the unread reset at the end, so
                                        // selecting a row keeps its count.
                                        return
                                } else {
                                        Router.buildRoute("/msg/conversation_detail")
                                                .addParameter(
                                                        "conversation_id",
                                                        conversation.id
                                                )
                                                .build()
                                }
                        }
                        "RecentVisitor" -> {
                                // Opens the visitors page, reports the click, then hides this
                                // entry.
                                Router.buildRoute("/member/visitors").build()
                                val event =
                                        AnalyticsEvent("cydanix_click")
                                                .put("\$title", "message_page")
                                                .put("\$element_content", "visitors")
                                AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(event)
                                LiveRoomView.hideConversation(conversation.id, 0)
                        }
                        "FamilyEntranceType" -> {
                                val isLeague = conversation.user?.hall_type == 1
                                val isNewHall = conversation.user?.hall_type == 2
                                // For this type, member_id is used as the room id; -1 marks a
                                // missing value and is only logged.
                                val roomId = conversation.user?.member_id ?: -1
                                // Family id is read only when a session exists; otherwise -1, used
                                // only in the log line.
                                val familyId =
                                        (if (AuthSession.instance != null)
                                                AuthSession.getStore()?.member?.family?.id
                                        else null)
                                                ?: -1
                                adapter.logAdapterDebug(
                                        "CONVERSATION_TYPE_FAMILY -> isLeague:$isLeague, isNewHall:$isNewHall, roomId:$roomId, family_id:$familyId"
                                )

                                // A null, zero or negative member id enters no room and shows a
                                // toast instead.
                                if ((conversation.user?.member_id ?: 0) > 0) {
                                        LiveRoomView.hideUserConversations(
                                                "${conversation.user?.member_id}",
                                                0
                                        )
                                        // Clears that room's unread count in the adapter before
                                        // routing into it.
                                        adapter.updateRoomUnreadCount(conversation.user?.member_id,
                                                0)
                                        val bean =
                                                LiveParamsBean().apply {
                                                        this.room_id =
                                                                conversation.user?.member_id ?: 0
                                                        this.n_type = 1
                                                        // Family entries always use room type 30001, with no
                                                        // fallback from the conversation.
                                                        this.room_type = 30001
                                                        this.come_from = "msg_page"
                                                        this.enter_type = "msg_page"
                                                }
                                        Router.buildRoute("/friend/live")
                                                .addParameter("live_params", bean)
                                                .build()
                                } else {
                                        ToastUtils.showToast("房间id异常")
                                }
                                // The entry is hidden whether or not the room id was valid.
                                LiveRoomView.hideConversation(conversation.id, 0)
                        }
                        "RecommendMatch" -> {
                                Router.buildRoute("/msg/conversation_detail")
                                        .addParameter("conversation_id", conversation.id)
                                        .build()
                        }
                        "SystemNotify" -> {
                                Router.buildRoute("/msg/conversation_detail")
                                        .addParameter("conversation_id", conversation.id)
                                        .build()
                        }
                        "LeaguePushNotify" -> {
                                Router.buildRoute("/friend/live/league_assistant_message_list")
                                        .build()
                                LiveRoomView.hideConversation(conversation.id, 0)
                        }
                        "ActivityNotify" -> {
                                val configuration =
                                        ConfigManager.moduleConfigHolder
                                                .get() as AppConfiguration?
                                val activityNotifyUrl =
                                        configuration?.h5_common_cfg?.activity_notify_url ?: ""
                                Router.buildRoute("/webview")
                                        .addParameter("url", activityNotifyUrl)
                                        .build()
                                LiveRoomView.hideConversation(conversation.id, 0)
                        }
                        "Notification" -> {
                                Router.buildRoute("/message/reply_notification")
                                        .addParameter("conversation_title", "互动通知")
                                        .build()
                                LiveRoomView.hideConversation(conversation.id, 0)
                        }
                        "ReceiveRecom",
                        "FriendNotification" -> {
                                // ReceiveRecom and FriendNotification both open the same apply
                                // list.
                                Router.buildRoute("/moment/close_friend/new_apply_list")
                                        .build()
                                LiveRoomView.hideConversation(conversation.id, 0)
                        }
                        else -> {
                                // Unknown types only show an upgrade hint, yet the unread count
                                // below is still reset.
                                ToastUtils.showToast("当前版本暂不支持该类型的消息，请联系客服下载最新版本")
                        }
                }
                // Only the bean changes here; nothing in this listener rebinds the row.
                conversation.unreadCount = 0
        }
}
