/*
 * Receives IM custom messages from the WSS client through two observers, parses each into an
 * IMCustomMsg, and routes it by the name of its msgType to one of two handlers. handleMsg covers
 * pushed content: chat pushes, abnormal-detection content updates, input state, moment
 * notifications and pull control. handleDialogMsg covers popup messages. Push messages pass
 * through MsgDeduplicator keyed by uniq_msg_id, so an id that was already seen is only tracked and
 * not acted on again; popup messages are not deduplicated. Results leave as EventBusProxy posts,
 * routes or dialogs shown through NavigatorHolder. Nothing is received until registerListeners has
 * been called.
 */
package app.msg.util

import com.cydanix.core.wss.msg.WssMsgWrapper
import com.cydanix.msg.msg_api.conversation.dialog.InviteTogetherPlayDialog
import com.cydanix.msg.msg_api.dialog.FamilyHallJoinDialog
import com.cydanix.msg.msg_api.dialog.LoveNoticeDialog
import com.cydanix.msg.msg_api.dialog.TopCashSmallAmountDialog
import com.cydanix.msg.msg_api.dialog.TopHallRoomMatchDialog
import com.cydanix.msg.msg_common.bean.IMCustomMsg
import com.cydanix.msg.msg_common.bean.IMInputState
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.wss.bean.WssResponseMessage
import app.im.wss.WssMessageHandler
import app.event2.NoPayloadEventF
import app.event2.RoomMemberEvent
import app.msg.cpspace.CpSpaceModule
import app.chat.ChatToBossHolder
import app.chat.MessageUtils
import app.chat.WssMessageHandler as WssMsgDispatcher
import app.msg.constants.MsgType
import app.msg.event.BlankEvent
import app.msg.event.FamilyInviteEvent
import app.msg.event.ImageMsgEvent
import app.msg.event.MsgEvent
import com.daltavia.core.common.msg.bean.MsgBean as ReceivedMsgBean
import lib.shared.core.common.event.ReceiveMsgEvent
import app.base.module.msg.shared.event.ConversationRefreshEvent
import msgactions.ReceiveMsgEvent as HomeReceiveMsgEvent
import app.msg.event.NotificationEvent
import app.msg.event.TopBossEvent
import app.util7.JsonUtils
import app.log6.LogFacade
import app.analytics3.AnalyticsSdk
import app.event.bus.EventBusProxy
import analytics.event2.AnalyticsEvent
import analytics.AnalyticsTracker
import app.chat.event.InputStateEvent
import app.common3.MsgDeduplicator
import app.session.AuthSession
import app.dranolor.dialog.NavigatorHolder
import app.dialog2.ShowInterval
import app.router.config.Router
import wss.WssClient
import wss.state.WssEventListener
import app.task3.Threads

/**
 * IM 消息分发处理器
 * - WSS 消息监听与按类型分发
 * - 推送消息、弹窗消息、动态消息、输入状态等
 * - 基于去重器避免重复处理
 */
object ImMsgHandler {

    private val TAG = ImMsgHandler::class.java.simpleName

    /**
     * Holds MsgType names, not enum values, because the listeners compare the string
     * msgType?.name; a type listed here is routed to handleMsg.
     */
    private val pushTypeNames = setOf(
        MsgType.Push_Msg.name,
        MsgType.SYS_ABNORMAL_DETECTION.name,
        MsgType.CHAT_INPUT_STATE.name,
        MsgType.MomentLike.name,
        MsgType.MomentComment.name,
        MsgType.MomentCommentReply.name,
        MsgType.MomentCommentLike.name,
        MsgType.PullMsgControl.name
    )

    /**
     * Types listed here are routed to handleDialogMsg. The two sets share no name, so the order in
     * which a listener checks them never changes the route.
     */
    private val dialogTypeNames = setOf(
        MsgType.DOUBLE_CHAT_TO_MIC.name,
        MsgType.FAMILY_OUT_OF_ROOM_REALTIME_MSG.name,
        MsgType.CHAT_MSG_TO_BOSS.name,
        MsgType.POP_TOP_BOSS.name,
        MsgType.CASH_REQUEST_SMALL_AMOUNT.name,
        MsgType.POP_TOP_PARTY_HALL.name,
        MsgType.POP_CENTER_FAMILY_SQUARE.name
    )

    // 监听 IM 消息（WSS）
    private val imListener: WssMessageHandler = object : WssMessageHandler {
        override fun handleMessage(from: String, msgWrapper: WssMsgWrapper) {
            // A payload that fails to parse is dropped without logging or tracking.
            val customMsg = JsonUtils.fromJson(from, IMCustomMsg::class.java) ?: return

            // A null type matches neither set, so the message is ignored.
            val msgType = customMsg.msgType?.name
            when {
                dialogTypeNames.contains(msgType) -> {
                    // Both branches hop to the main thread with a delay before handling, since the
                    // handlers show dialogs and navigate.
                    Threads.runOnMainDelayed {
                        handleDialogMsg(customMsg, "ds")
                    }
                }
                pushTypeNames.contains(msgType) -> {
                    Threads.runOnMainDelayed {
                        handleMsg(customMsg, "ds")
                    }
                }
            }
        }

        // The type argument is ignored; acceptance depends only on whether msgType is in either
        // set.
        override fun accepts(type: String, msgType: String): Boolean =
                pushTypeNames.contains(msgType) || dialogTypeNames.contains(msgType)

        override fun getName(): String = TAG
    }

    private val wssListener: WssEventListener<WssResponseMessage> = object : WssEventListener<WssResponseMessage> {
        override fun onEvent(data: WssResponseMessage) {
            // This callback is handed to WssMsgDispatcher.handleWssMessage. Unlike imListener, it
            // handles the message on whatever thread invokes it, with no main-thread hop, and it
            // checks the push set first.
            val handleCreator: (IMCustomMsg?) -> Unit = { v2Msg ->
                v2Msg?.let {
                    if (it.msgType != null) {
                        val type = it.msgType?.name
                        when {
                            pushTypeNames.contains(type) -> handleMsg(it, "ds")
                            dialogTypeNames.contains(type) -> handleDialogMsg(it, "ds")
                        }
                    }
                }
            }
            WssMsgDispatcher.handleWssMessage(data, handleCreator)
        }
    }

    fun registerListeners() {
        // The same two observer objects are removed before they are added, so repeated calls
        // re-register them instead of adding them on top of an existing registration.
        WssClient.unregisterMessageObserver(wssListener, imListener)
        WssClient.registerMessageObserver(wssListener, imListener)
    }

    private fun handleMsg(msg: IMCustomMsg?, channel: String) {
        msg ?: return
        // A message without uniq_msg_id is dropped before tracking, because deduplication needs
        // the id.
        val uniqId = msg.uniq_msg_id ?: return
        val isAlreadyExist = MsgDeduplicator.isDuplicate(uniqId)

        // Tracking runs before the duplicate check returns, so repeats are still counted, with
        // choosed set to false.
        trackWssChannel(channel, !isAlreadyExist, msg.msgType?.name)
        LogFacade.info(TAG, "handleMsg:: isAlreadyExist =$isAlreadyExist,from:$channel,msgType::${msg.msgType}")

        if (isAlreadyExist) return

        when (msg.msgType) {
            MsgType.Push_Msg -> {
                // If push_msg is null, nothing is posted for a Push_Msg.
                msg.push_msg?.let { pushMsg ->
                    val occurredMsg = pushMsg.newMsg()
                    EventBusProxy.post(MsgEvent(occurredMsg))
                    // the open chat and the home's unread count hear it as a received message, the open list folds it into its row
                    JsonUtils.fromJson(JsonUtils.toJson(pushMsg), ReceivedMsgBean::class.java)?.let {
                        // The JSON round trip copies the push bean into the received-message bean
                        // by matching field names, and msg_id is then filled from the push bean's
                        // id.
                        it.msg_id = pushMsg.id
                        EventBusProxy.post(ReceiveMsgEvent(it.newMsg()))
                        EventBusProxy.post(ConversationRefreshEvent(listOf(it.newMsg())))
                    }
                    // This is posted for every push, even when the conversion above yields null.
                    EventBusProxy.post(HomeReceiveMsgEvent())

                    // A system notification is raised only for ordinary content; hints, control
                    // messages and intimate room chat cards raise none. butlerMuted falls back to
                    // false when the conversation or its no_disturb is missing.
                    if (occurredMsg.hint == null && occurredMsg.controlMsg == null && occurredMsg.intimateRoomChatCardMsg == null) {
                        val sender = occurredMsg.otherMember
                        val conversation: ConversationBean? = occurredMsg.data.conversation
                        EventBusProxy.post(
                            NotificationEvent(
                                msgId = occurredMsg.msgId,
                                title = occurredMsg.conversationId,
                                name = sender?.nick_name,
                                content = MessageUtils.getPreviewText(occurredMsg),
                                avatarUrl = sender?.avatar_url,
                                msgType = occurredMsg.msgType,
                                butlerMuted = conversation?.no_disturb ?: false
                            )
                        )
                    }

                    // A family chat card raises a FamilyInviteEvent with the card, the sender as a
                    // member and the message id, in addition to the events above; a missing card
                    // raises nothing more.
                    if (occurredMsg.msgType == "FamilyChatCard") {
                        occurredMsg.familyInviteCardMsg?.let {
                            EventBusProxy.post(FamilyInviteEvent(it, occurredMsg.otherMember?.toMember(), occurredMsg.msgId))
                        }
                    }

                    if (occurredMsg.msgType == "CpWinBackCard") {
                        handleCpWinBack(occurredMsg)
                    }
                }
            }
            MsgType.SYS_ABNORMAL_DETECTION -> {
                // Both the event bus and LiveRoomView receive the same id and content; a missing
                // msg_id skips both.
                msg.msg_id?.let { id ->
                    EventBusProxy.post(ImageMsgEvent(id, msg.content))
                    LiveRoomView.updateMsgContent(id, msg.content)
                }
            }
            MsgType.CHAT_INPUT_STATE -> {
                // The IMInputState is taken from the message extras and passed to
                // InputStateHandler, which logs it and posts an InputStateEvent.
                WssMsgDispatcher.handleExtras(msg, IMInputState::class.java, InputStateHandler)
            }
            MsgType.MomentLike -> {
                CpSpaceModule.logger.i("TopFloatView", "showMomentPush :: MomentLike -> $msg")
                // Each moment branch tags momentMsg.type with its own string before sending; when
                // momentMsg is null the tag is skipped and sendMomentMsg posts nothing.
                msg.momentMsg?.let { it.type = "friends_like" }
                sendMomentMsg(msg)
            }
            MsgType.MomentComment -> {
                msg.momentMsg?.let { it.type = "friends_comment" }
                sendMomentMsg(msg)
            }
            MsgType.MomentCommentReply -> {
                msg.momentMsg?.let { it.type = "friends_comment_reply" }
                sendMomentMsg(msg)
            }
            MsgType.MomentCommentLike -> {
                msg.momentMsg?.let { it.type = "friends_comment_like" }
                sendMomentMsg(msg)
            }
            MsgType.PullMsgControl -> {
                // BlankEvent carries no data and only signals listeners.
                EventBusProxy.post(BlankEvent())
            }
            else -> Unit
        }
    }

    /**
     * The moment notification uses the moment id as its message id, empty strings for the text
     * fields and 0 for the type, and passes the moment itself as the last argument.
     */
    private fun sendMomentMsg(msg: IMCustomMsg) {
        msg.momentMsg?.let { moment ->
            EventBusProxy.post(NotificationEvent(moment.id.toString(), "", "", "", "", 0, moment))
        }
    }

    private fun handleCpWinBack(occurredMsg: MsgBeanImpl) {
        val data = occurredMsg.cpWinBackCardMsg ?: return
        // Only card_type 1 is acted on; other card types do nothing.
        when (data.card_type) {
            1 -> {
                // Picks the other party in the pair. For example, if the current user is A with
                // member_id A and target_id B, the result is B; if member_id is B, the result is
                // also B.
                val memberId = if (AuthSession.store.currentUser.member_id == data.member_id) data.target_id else data.member_id
                // The recover dialog route is built only for a male current user and a non-empty
                // partner id.
                if (memberId.isNullOrEmpty() || !AuthSession.store.currentUser.isMale) return
                Router.buildRoute("/msg/cp_recover_dialog")
                    .addParameter("target_id", memberId)
                    .build()
            }
        }
    }

    private fun handleDialogMsg(msg: IMCustomMsg?, channel: String) {
        // Every popup message is tracked with choosed set to true. A null message is tracked with
        // a null type and then falls through to else.
        trackWssChannel(channel, true, msg?.msgType?.name)
        when (msg?.msgType) {
            MsgType.DOUBLE_CHAT_TO_MIC -> {
                val result: Any? = Router.navigate2("/in/live_room")
                // Only a Boolean true from the route suppresses the invite dialog; any other
                // result, including null, shows it, and only when the user is logged in.
                if (!(result is Boolean && result)) {
                    if (!AuthSession.isLoggedIn()) return
                    val dialog = InviteTogetherPlayDialog.newInstance(msg.chat_to_mic_data)
                    NavigatorHolder.showDialog(dialog)
                }
            }
            MsgType.FAMILY_OUT_OF_ROOM_REALTIME_MSG -> {
                // 已在该房间内时不累加房间人数
                val inThisRoom = Router.buildRoute("/in/specify_live_room")
                    .addParameter("room_id", msg?.room?.id.toString())
                    .build()
                // A non-Boolean result from the route counts as not being in the room.
                val result = if (inThisRoom is Boolean) inThisRoom else false
                CpSpaceModule.logger.i(TAG, "FAMILY_OUT_OF_ROOM_REALTIME_MSG:: in room: $result")
                if (result) return

                // Adds one to the stored out-of-room count for this room id, for example from 2 to
                // 3, then posts the member event.
                LiveRoomView.setFamilyOutOfRoomMsgCount(msg?.room?.id.toString(), LiveRoomView.getFamilyOutOfRoomMsgCount(msg?.room?.id.toString()) + 1)
                EventBusProxy.post(RoomMemberEvent(msg?.room?.id, msg.member))
            }
            MsgType.CHAT_MSG_TO_BOSS -> {
                val ret = Router.navigate2("/in/live_page")
                // A true result keeps anchor_data in ChatToBossHolder instead of showing
                // LoveNoticeDialog.
                if (ret is Boolean && ret) {
                    ChatToBossHolder.data = msg.anchor_data
                } else {
                    val dialog = LoveNoticeDialog.newInstance(msg.anchor_data)
                    NavigatorHolder.showDialog(dialog)
                }
            }
            MsgType.POP_TOP_BOSS -> {
                val bossData = msg.boss_data
                // The boss data is posted even when it is null.
                EventBusProxy.post(TopBossEvent(bossData))
            }
            MsgType.CASH_REQUEST_SMALL_AMOUNT -> {
                // The dialog and the NoPayloadEventF are both skipped when cash_small_amount is
                // null; otherwise the event is posted right after the dialog is shown.
                msg.cash_small_amount?.let {
                    val dialog = TopCashSmallAmountDialog()
                    dialog.bindData(it)
                    NavigatorHolder.showDialog(dialog)
                    EventBusProxy.post(NoPayloadEventF())
                }
            }
            MsgType.POP_TOP_PARTY_HALL -> {
                // When the route returns true, the hall match popup is skipped. Otherwise it is
                // shown with popInfo bound, and a ShowInterval is passed to the navigator.
                val result: Any? = Router.navigate2("/in/live_room")
                if (result is Boolean && result) {
                    return
                }
                val mDialog = TopHallRoomMatchDialog()
                mDialog.bindData(msg.popInfo)
                NavigatorHolder.showDialog(mDialog, interval = ShowInterval())
            }
            MsgType.POP_CENTER_FAMILY_SQUARE -> {
                // Uses the same live-room check as the party hall popup; the family hall dialog is
                // shown without any data bound.
                val result: Any? = Router.navigate2("/in/live_room")
                if (result is Boolean && result) {
                    return
                }
                val mHallDialog: FamilyHallJoinDialog = FamilyHallJoinDialog()
                NavigatorHolder.showDialog(mHallDialog, interval = ShowInterval())
            }
            else -> Unit
        }
    }

    /**
     * choosed records whether this delivery was acted on. It is false only for push duplicates.
     */
    private fun trackWssChannel(from: String, choosed: Boolean, msgType: String?) {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            AnalyticsEvent("wss_channel")
                .put("channel", from)
                .put("msg_type", msgType)
                .put("choosed", choosed)
        )
    }

    // 输入状态处理
    private val InputStateHandler: (IMInputState) -> Unit = { inputState ->
        LogFacade.info("mydata", "输入状态 :: id${inputState.send_member_uid}, state ${inputState.input_state}")
        EventBusProxy.post(
            InputStateEvent(
                sendUId = inputState.send_member_uid,
                inputState = inputState.input_state
            )
        )
    }
}
