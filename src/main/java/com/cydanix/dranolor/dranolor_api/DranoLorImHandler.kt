/*
 * Turns incoming socket IM messages of a fixed set of types into app reactions: dialogs, toasts,
 * route navigations, event-bus posts and an update to the stored current member's wealth level.
 * Two entry points feed the same dispatcher, handleImMessage. wssObserver parses raw
 * WssResponseMessage payloads through parseWssMessage and filters by type itself. imListener
 * declares the same type set through accepts, decodes string payloads, and posts handling through
 * Threads.runOnMainDelayed. register attaches both listeners as a pair and unregister detaches
 * that same pair, so the two instances held here must stay the ones passed to WssClient.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.wss.msg.WssMsgWrapper
import com.cydanix.dranolor.dranolor_api.bean.DranoLorIMBean
import com.cydanix.dranolor.dranolor_api.dialog.HandHoldReceiveDialog
import com.cydanix.dranolor.dranolor_api.dialog.HandHoldRejectDialog
import com.cydanix.dranolor.dranolor_api.dialog.HandHoldSuccessDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveConnectMicTipDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveInviteRoomDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveReceiveCpPkInviteDialog
import com.cydanix.dranolor.dranolor_api.fleet.dialog.PublicLiveNewFleetRecruitDialog
import com.daltavia.core.wss.bean.WssResponseMessage
import app.common3.AppGlobals
import app.common3.CachedValues
import app.common.util.isNullish
import app.common3.ToastUtils
import app.nornevex.CpPkResultHelper
import app.event.bus.EventBusProxy as EventBusManager
import app.event.bus.RoomModeEvent
import app.event.bus.UserEvent
import app.dranolor.gamematch.GameMatchJoinHelper
import app.util7.JsonUtils
import live.room.model.DefaultLiveEvent
import live.room.model.DranoLorImEvent
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import dranolor.match.MatchSearch
import dranolor.match.StatusCode
import dranolor.match.TaskStatus
import dranolor.room.HostActiveMonitor
import app.dranolor.dialog.NavigatorHolder
import router.Router
import app.session.AuthSession
import app.util.StringUtils as StringUtil
import app.task3.Threads
import wss.WssClient
import app.im.wss.WssMessageHandler
import wss.state.WssEventListener

/**
 * A singleton whose only state is the type set and the two listener instances, which register and
 * unregister both reference.
 */
object DranoLorImHandler {
    private val tag = DranoLorImHandler::class.java.simpleName

    // Message types handled by this manager
    private val imMsgTypes: MutableSet<String> = mutableSetOf(
        "IntimatePop", "WEALTH_LV_UP_PUSH", "ROLE_CHANGE_TO_SISTER_TIP",
        "GAME_PLAYER_SUMMON", "GAME_PLAYER_MATCH_REQUEST", "GAME_PLAYER_MATCH_CANCEL", "ACTIVITY_CP_PK_INVITE",
        "ACTIVITY_CP_PK_RESULT", "ACTIVITY_ENTER_ROOM", "PLAY_TOGETHER_MATCH_JOIN_ROOM",
        "HONOROfKINGS_MOTORCADE_RECRUIT", "GAME_ROOM_INVITE", "GAME_ROOM_INVITE_REPLY", "GAME_ROOM_INVITE_JOIN",
        "TASK_STATUS_CHANGE", "MENTOR_APPLY_MSG", "TEACHER_MENTOR_MSG", "MENTOR_FINISH_CAPTAIN_EQUITY",
        "MOTORCADE_FIRST_DEPART_AWARD", "HI_RECOMMEND", "LIVE_LOW_QUALITY", "HAND_HOLD_REQ",
        "HAND_HOLD_REQ_ROOM", "HAND_HOLD_RES"
    )

    /**
     * Parses each raw event and forwards only recognised types; a failed parse yields null, whose
     * msgType is never in the set, so such events are dropped.
     */
    private val wssObserver = object : WssEventListener<WssResponseMessage> {
        override fun onEvent(t: WssResponseMessage) {
            val parseWssMessage = parseWssMessage(t)
            if (parseWssMessage?.msgType in imMsgTypes) {
                handleImMessage(parseWssMessage, "ds")
            }
        }
    }

    /**
     * Message-handler counterpart to wssObserver: WssClient can consult accepts by type, and
     * handleMessage decodes the JSON string into the same bean before dispatch.
     */
    private val imListener = object : WssMessageHandler {
        override fun handleMessage(msg: String, innerMsg: WssMsgWrapper) {
            // When JsonUtils.fromJson returns null the message is dropped without scheduling
            // anything.
            val it = JsonUtils.fromJson(msg, DranoLorIMBean::class.java) ?: return
            // Dispatch runs inside the Threads.runOnMainDelayed callback instead of on the calling
            // thread, because handling opens dialogs and routes.
            Threads.runOnMainDelayed {
                handleImMessage(it, "ds")
            }
        }

        // Uses the same imMsgTypes set as wssObserver, so both paths accept exactly the same
        // message types.
        override fun accepts(wssMessageId: String, msgType: String): Boolean {
            return msgType in imMsgTypes
        }

        override fun getName(): String {
            return "DranoLorIMManager"
        }
    }

    /**
     * Passes the same two instances that register adds, so WssClient can match and remove them.
     */
    fun unregister() {
        LogFacade.info(tag, "ImObserver :: unRegister")
        WssClient.unregisterMessageObserver(wssObserver, imListener)
    }

    /**
     * Joins the room carried by an agreed locked-room invite, but only when the user is in no room
     * and the app is in the foreground; otherwise the invite is ignored. Missing roomExt fields
     * stay null in the params, and come_from marks the join as an accepted locked invite.
     */
    fun joinLockedRoom(it: DranoLorIMBean?) {
        if (DranoLorState.getCurrentRoom() == null && AppGlobals.isForeground()) {
            val roomExt = it?.intimate_room?.roomExt
            val liveParams = LiveParamsBean()
            liveParams.room_id = roomExt?.room_id
            liveParams.n_type = 1
            liveParams.room_type = roomExt?.room_type
            liveParams.password = roomExt?.password
            liveParams.come_from = "agree_join_locked"
            Router.buildRoute("/live/join").addParameter("live_params", liveParams).build()
        }
    }

    /**
     * Handles the reply to a hand-hold request. Status 1 shows the success dialog with an
     * experience-duration label, status 2 shows the reject dialog, and any other status shows
     * nothing. StatusCode is posted for every status, including those without a dialog.
     */
    fun handleHandHoldResponse(msg: DranoLorIMBean?) {
        val data = msg?.data ?: return
        val status = data.status
        val member = Member()
        member.id = data.member?.id
        member.nickname = data.member?.nickname
        member.avatar_url = data.member?.avatar_url
        val target = Member()
        target.id = data.target?.id
        target.nickname = data.target?.nickname
        target.avatar_url = data.target?.avatar_url
        if (status == 1) {
            val houseDuration = data.house_duration_s
            // Whole hours are used from 3600 s upward, with integer division: 7200 s gives 2
            // hours, 5400 s also gives 1 hour, and 1800 s gives 30 minutes. Values under 60 s
            // produce 0 minutes.
            val duration = if (houseDuration >= 3600L) {
                "${houseDuration / 3600}小时CP小窝体验"
            } else {
                "${houseDuration / 60}分钟CP小窝体验"
            }
            NavigatorHolder.showDialog(HandHoldSuccessDialog.create(member, target, duration))
        } else if (status == 2) {
            NavigatorHolder.showDialog(HandHoldRejectDialog.create(member, target))
        }
        EventBusManager.post(StatusCode(status))
    }

    /**
     * Shows the incoming hand-hold dialog. It needs both data and data.member and returns silently
     * if either is absent; the gift is optional and passed as null when missing.
     */
    fun handleHandHoldRequest(msg: DranoLorIMBean?) {
        val data = msg?.data ?: return
        val wssMember = data.member ?: return
        val member = Member()
        member.id = wssMember.id
        member.member_id = wssMember.member_id
        member.nickname = wssMember.nickname
        member.avatar_url = wssMember.avatar_url
        // A zero apply_id inside data falls back to the top-level apply_id: data 0 and message 42
        // gives 42. The result is then narrowed with toInt for the dialog.
        val applyId = if (data.apply_id != 0L) data.apply_id else msg.apply_id
        val subTitle = data.sub_title ?: ""
        val wssGift = data.gift
        val gift: Gift?
        if (wssGift != null) {
            gift = Gift()
            // The gift id arrives as a wider number and is narrowed to Int for Gift.
            gift.id = wssGift.id.toInt()
            gift.icon_url = wssGift.icon_url
            gift.name = wssGift.name
            gift.price = wssGift.price
        } else {
            gift = null
        }
        NavigatorHolder.showDialog(HandHoldReceiveDialog.create(member, gift, applyId.toInt(), subTitle))
    }

    /**
     * Central switch on msgType. Types that are in imMsgTypes but have no branch here fall through
     * without any effect.
     */
    private fun handleImMessage(msg: DranoLorIMBean?, msgFrom: String) {
        if (msg == null) {
            return
        }
        when (msg.msgType) {
            "IntimatePop" -> {
                // Only the agree_join_locked subtype is acted on directly; every other IntimatePop
                // payload is handed to event-bus subscribers unchanged.
                if (msg.intimate_room?.type == "agree_join_locked") {
                    joinLockedRoom(msg)
                } else {
                    EventBusManager.post(DranoLorImEvent(msg))
                }
            }
            "WEALTH_LV_UP_PUSH" -> {
                // Toasts the server-provided text first, independently of whether any level values
                // follow.
                val content = msg.wealth_lv_info?.content
                if (content != null) {
                    ToastUtils.showToast(content)
                }
                // Only positive incoming values overwrite the stored class or level, so a 0 or
                // missing field keeps the old value. When wealth_info is null nothing is written,
                // yet the member is saved in every case.
                val currentMember = AuthSession.getStore().currentMember
                if ((msg.wealth_lv_info?.wealth_class ?: 0) > 0) {
                    currentMember.wealth_info?.wealth_class = msg.wealth_lv_info?.wealth_class ?: 0
                }
                if ((msg.wealth_lv_info?.wealth_lv ?: 0) > 0) {
                    currentMember.wealth_info?.wealth_lv = msg.wealth_lv_info?.wealth_lv ?: 0
                }
                AuthSession.getStore().saveMember(currentMember)
            }
            "ROLE_CHANGE_TO_SISTER_TIP" -> {
                val member = msg.member
                if (member != null && !msg.content.isNullish()) {
                    NavigatorHolder.showDialog(PublicLiveConnectMicTipDialog.newInstance(member, msg.content))
                }
            }
            "GAME_PLAYER_SUMMON" -> {
                val member2 = msg.member
                val jumpRoom = msg.jump_room
                // Asks the router whether a large dialog is already showing; a result that is not
                // a Boolean counts as not showing.
                val bool = Router.navigate2("/check/big_dialog/showing") as? Boolean
                if (bool != true && member2 != null && jumpRoom != null && DranoLorState.getCurrentRoom() == null) {
                    GameMatchJoinHelper.showJoinOrCreateGameDialog(member2, jumpRoom, msg, false)
                }
            }
            "GAME_PLAYER_MATCH_REQUEST" -> {
                // Match requests are suppressed entirely while the visible fragment is this
                // game-hall screen, compared by fully qualified class name.
                val classNames = listOf("com.daltavia.business.moment.welvelor.GameHallFragment")
                val fragment = NavigatorHolder.getCurrentFragment()
                if (fragment?.javaClass?.name in classNames) {
                    return
                }
                val member3 = msg.member
                val jumpRoom = msg.jump_room
                val dialogShowing = (Router.navigate2("/check/big_dialog/showing") as? Boolean) ?: false
                // A request with both game_ty and scene_id takes the game-match dialog path and
                // always returns here, even when the dialog is skipped because another dialog is
                // open or the user is in a room.
                if (member3 != null && msg.game_info?.game_ty != null && msg.game_info?.scene_id != null) {
                    if (!dialogShowing && DranoLorState.getCurrentRoom() == null) {
                        GameMatchJoinHelper.showJoinGameMatchDialog(member3, jumpRoom, msg)
                    }
                    return
                }
                // Otherwise a non-zero jump room is required. request_ty 1 only posts a
                // mode-change event, with no dialog or room check; any other value offers the
                // join-or-create dialog with its flag set to true.
                if (member3 != null && jumpRoom?.id != null && jumpRoom.id != 0) {
                    if (msg.request_ty == 1) {
                        EventBusManager.post(RoomModeEvent(jumpRoom.id, jumpRoom.mode))
                    } else if (!dialogShowing && DranoLorState.getCurrentRoom() == null) {
                        GameMatchJoinHelper.showJoinOrCreateGameDialog(member3, jumpRoom, msg, true)
                    }
                }
            }
            "GAME_PLAYER_MATCH_CANCEL" -> {
                val member4 = msg.member
                if (member4 != null) {
                    EventBusManager.post(UserEvent(member4.id))
                }
            }
            "ACTIVITY_CP_PK_INVITE" -> {
                val publicLiveReceiveCpPkInviteDialog = PublicLiveReceiveCpPkInviteDialog()
                // Takes the first two entries of cp_info_1 as the two couples; a shorter list
                // gives null for the missing ones. Absent progress fields default to 0, an empty
                // room id and 0L.
                publicLiveReceiveCpPkInviteDialog.bindData(
                    msg.cp_pk_progress?.pk_type ?: 0,
                    msg.cp_pk_progress?.cp_info_1?.getOrNull(0),
                    msg.cp_pk_progress?.cp_info_1?.getOrNull(1),
                    msg.cp_pk_progress?.room_id ?: "",
                    msg.cp_pk_progress?.req_uid ?: 0L
                )
                NavigatorHolder.showDialog(publicLiveReceiveCpPkInviteDialog)
            }
            "ACTIVITY_CP_PK_RESULT" -> {
                CpPkResultHelper.showResult(msg.cp_pk_result_info)
            }
            "ACTIVITY_ENTER_ROOM" -> {
                // DefaultLiveEvent is posted for every message of this type. A force-join
                // navigation follows only for a non-zero room id that differs from the current
                // one. With current room "15", jump id 15 does nothing more and jump id 20
                // navigates; a non-numeric current id parses to null and so always differs.
                val intValue = msg.jump_room?.id ?: 0
                EventBusManager.post(DefaultLiveEvent())
                if (intValue != 0) {
                    val currentRoomId = DranoLorState.getCurrentRoom()?.id?.toIntOrNull()
                    if (currentRoomId != intValue) {
                        val liveParams = LiveParamsBean()
                        liveParams.room_id = intValue
                        liveParams.n_type = 1
                        liveParams.force_join = true
                        Router.buildRoute("/friend/live").addParameter("live_params", liveParams).build()
                    }
                }
            }
            "PLAY_TOGETHER_MATCH_JOIN_ROOM" -> {
                val joinInfo = msg.join_info
                // Without a room id there is nothing to join, so the message is ignored.
                if (joinInfo?.room_id == null) {
                    return
                }
                val liveParams = LiveParamsBean()
                liveParams.room_id = joinInfo.room_id
                liveParams.n_type = 1
                // Carries the cached game and top-recommend click values into the join parameters
                // alongside the room id.
                liveParams.game_try = CachedValues.lastInt
                liveParams.clickTopRecommendTimeStamp = CachedValues.lastLong
                Router.buildRoute("/friend/live").addParameter("live_params", liveParams).build()
            }
            "HONOROfKINGS_MOTORCADE_RECRUIT" -> {
                // A null or empty name means no recruit dialog is shown.
                if (msg.test_name.isNullish()) {
                    return
                }
                val publicLiveNewFleetRecruitDialog = PublicLiveNewFleetRecruitDialog()
                publicLiveNewFleetRecruitDialog.bindData(msg.test_name)
                NavigatorHolder.showDialog(publicLiveNewFleetRecruitDialog)
            }
            "GAME_ROOM_INVITE" -> {
                val publicLiveInviteRoomDialog = PublicLiveInviteRoomDialog()
                publicLiveInviteRoomDialog.bindData(msg.invite_host)
                NavigatorHolder.showDialog(publicLiveInviteRoomDialog)
            }
            "GAME_ROOM_INVITE_REPLY" -> {
                val nickname = msg.invite_target?.nickname
                // A missing invite_target or receive flag counts as a refusal in the toast text.
                val accepted = msg.invite_target?.receive == true
                ToastUtils.showToast(nickname + (if (accepted) "同意" else "拒绝") + "了你的进房邀请")
            }
            "GAME_ROOM_INVITE_JOIN" -> {
                val roomId = msg.invite_join?.room_id
                // Zero is treated as no room, so only a real room id leads to a force-join
                // navigation.
                if (roomId != null && msg.invite_join?.room_id != 0) {
                    val liveParams = LiveParamsBean()
                    liveParams.room_id = msg.invite_join?.room_id
                    liveParams.n_type = 1
                    liveParams.force_join = true
                    Router.buildRoute("/friend/live").addParameter("live_params", liveParams).build()
                }
            }
            "MENTOR_APPLY_MSG" -> {
                // Mentor applications open a dialog only while PublicLiveFragment is in the stack
                // and the current room, if any, is not playing a game. apply_type 1 opens the
                // student dialog, 2 the master dialog, and any other value does nothing.
                if (NavigatorHolder.containsFragment(null, PublicLiveFragment::class.java)) {
                    val currentRoom = DranoLorState.getCurrentRoom()
                    if (currentRoom == null || !currentRoom.isPlayingGame()) {
                        if (msg.apply_type == 1) {
                            Router.buildRoute("/apply/be/your/student").addParameter("target_member", msg.member).addParameter("apply_id", msg.apply_id).build()
                        }
                        if (msg.apply_type == 2) {
                            Router.buildRoute("/apply/be/your/master").addParameter("target_member", msg.member).addParameter("apply_id", msg.apply_id).build()
                        }
                    }
                }
            }
            "TASK_STATUS_CHANGE" -> {
                // A missing task or status is posted as 0.
                EventBusManager.post(TaskStatus(msg.task?.task_status ?: 0))
            }
            "TEACHER_MENTOR_MSG" -> {
                Router.buildRoute("/shitu/establish/dialog").addParameter("member", msg.member).addParameter("target", msg.target).addParameter("mentor_type", msg.mentor_type).addParameter("equity_list", msg.equity_list).build()
            }
            "MENTOR_FINISH_CAPTAIN_EQUITY" -> {
                Router.buildRoute("/become/captain/dialog").addParameter("equity_list", msg.equity_list).build()
            }
            "MOTORCADE_FIRST_DEPART_AWARD" -> {
                // The gift's desc field is used as the reward name shown in the dialog.
                Router.buildRoute("/first/fleet/dialog").addParameter("reward_icon", msg.gift?.icon_url).addParameter("reward_name", msg.gift?.desc).build()
            }
            "HI_RECOMMEND" -> {
                // Forwards the recommendation counts, cooldown end and female flag unchanged to
                // subscribers.
                EventBusManager.post(MatchSearch(msg.recommend_count, msg.total_num, msg.cooldown_end_at, msg.find_female))
            }
            "LIVE_LOW_QUALITY" -> {
                HostActiveMonitor.showLowQualityDialog()
            }
            "HAND_HOLD_REQ", "HAND_HOLD_REQ_ROOM" -> {
                handleHandHoldRequest(msg)
            }
            "HAND_HOLD_RES" -> {
                handleHandHoldResponse(msg)
            }
        }
    }

    /**
     * Removes the same listener pair before adding it, so each registration starts from a removal
     * of these instances.
     */
    fun register() {
        LogFacade.info(tag, "ImObserver :: register")
        WssClient.unregisterMessageObserver(wssObserver, imListener)
        WssClient.registerMessageObserver(wssObserver, imListener)
    }

    /**
     * Any exception while reading or parsing the payload is printed, logged and turned into null,
     * which the caller then ignores.
     */
    private fun parseWssMessage(wssMessage: WssResponseMessage): DranoLorIMBean? {
        return try {
            // Byte payloads are decoded as UTF-8 text. Any other payload object is serialized back
            // to JSON so that both shapes parse into DranoLorIMBean the same way.
            JsonUtils.fromJson(if (wssMessage.data is ByteArray) String(wssMessage.data as ByteArray, Charsets.UTF_8) else JsonUtils.toJson(wssMessage.data), DranoLorIMBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            LogFacade.error(tag, "wssMsgToCustom:" + e.message)
            null
        }
    }
}
