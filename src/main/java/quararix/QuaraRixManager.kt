/*
 * Runs the client side of a voice fleet room held in DranoLorState. createFleet and launchRoom
 * post an HTTP request, and on success joinFleetChannel stores the returned room, joins the
 * websocket room and the RTC channel, and may open the mic. After that, incoming room messages are
 * looked up by type in handlers; each one changes the room read through roomInfo, redraws fleetUi,
 * and may call updateRtcState or leaveFleetChannel. leaveFleetChannel undoes what a join set up
 * (RTC, websocket, other_room_id, stored rooms), and every message type in handlers, CLOSE_ROOM
 * included, can end in it. A SoundPool plays a tip sound to the owner when members enter.
 */
package quararix

import android.app.Activity
import android.content.Context
import android.media.SoundPool
import liveapi.FriendLiveApi
import app.common.request.HttpLauncher
import app.common.util.isNullish
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import events.FleetChangedEvent
import app.fleet.api.FleetApi
import app.fleet.ui.FleetView
import app.dranolor.state.DranoLorState
import app.invite.DranoLorRepository
import app.api4.RetrofitProvider
import app.log6.LogFacade
import app.logging.LogManager
import app.logging.sink.LogWriter
import app.session.AuthSession
import app.util7.AppUtils
import app.runtime.support.PermissionHelper
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.daltavia.core.rtc.RtcService
import live.room.model.StatusConstants
import app.rtc.types.RtcProvider
import app.rtc.types.RtcRole
import app.util.NumberParser
import wss.WssClient

object QuaraRixManager {

    private const val TAG = "QuaraRixManager"

    /**
     * Only refreshRoom uses this; it fetches a room over the repository, and the result callback
     * carries a success flag and untyped data.
     */
    private val wssSender = DranoLorRepository()

    /**
     * Set by setFleetView and cleared by resetFleet; every refresh goes through a safe call, so no
     * redraw happens while no view is attached.
     */
    private var fleetUi: FleetView? = null
    /**
     * Created lazily by playTipSound and cleared together with soundId by releaseSoundPool.
     */
    private var soundPool: SoundPool? = null
    /**
     * Holds the sample id returned by SoundPool.load; null means nothing has been loaded into the
     * current pool.
     */
    private var soundId: Int? = null

    /**
     * This is read from DranoLorState.pendingRoom on every access, so the message handlers
     * always see the latest room. It becomes null once leaveFleetChannel has run.
     */
    private val roomInfo: DranoLorRoom?
        get() = DranoLorState.pendingRoom

    /**
     * Passing null detaches the view, so handler updates still change the room state but redraw
     * nothing.
     */
    fun setFleetView(view: FleetView?) {
        fleetUi = view
    }

    // -------- 建车 / 收车 / 解散 --------

    /** 创建车队房间 */
    fun createFleet(
            context: Context?,
            roomId: Int?,
            name: String?,
            area: String?,
            games: String?,
            callback: (Boolean) -> Unit
    ) {

        // A context that is not an Activity casts to null, and the liveness check then returns
        // without ever invoking callback.
        val activity = context as? Activity
        if (!AppUtils.isActivityAlive(activity)) return
        // A denied record-audio permission shows a toast and stops; callback is not invoked on
        // this path either.
        PermissionHelper.requestRecordAudio(activity, false) {
            if (!it) {
                ToastUtils.showText("请开启录音权限，才能创建车队")
                return@requestRecordAudio
            }
            // The room is stored and joined before callback(true), so a caller that reacts to
            // success already finds the state in DranoLorState; error and failure both report
            // false and change nothing.
            HttpLauncher.enqueue(
                    call = RetrofitProvider.instance.getInstanceForClass(FleetApi::class.java)
                            .createMotorcadeRoom(
                                    roomId,
                                    name,
                                    area,
                                    games,
                                    1
                            )
            ) {
                onSuccess = { _, body ->
                    joinFleetChannel(context, body)
                    callback.invoke(true)
                }
                onError = { _, result ->
                    callback.invoke(false)
                }
                onFailure = { _, e ->
                    callback.invoke(false)
                }
            }
        }
    }

    /** 加入车队 */
    fun launchRoom(context: Context?, roomId: Int?, id: Int?, callback: (Boolean) -> Unit) {

        val activity = context as? Activity
        if (!AppUtils.isActivityAlive(activity)) return
        // If the stored room already lists the current user, the request is skipped and callback
        // is not invoked.
        roomInfo?.getMemberById(AuthSession.userId)?.let {
            ToastUtils.showText("你已加入车队~")
            return
        }

        PermissionHelper.requestRecordAudio(activity, false) {
            if (!it) {
                ToastUtils.showText("请开启录音权限，才能加入车队")
                return@requestRecordAudio
            }
            // Same flow as createFleet: on success the returned room is joined and then
            // callback(true); otherwise callback(false).
            HttpLauncher.enqueue(
                    call = RetrofitProvider.instance.getInstanceForClass(FleetApi::class.java)
                            .createMotorcade(
                                    roomId,
                                    id,
                                    -1,
                                    2
                            )
            ) {
                onSuccess = { _, body ->
                    joinFleetChannel(context, body)
                    callback.invoke(true)
                }
                onError = { _, result ->
                    callback.invoke(false)
                }
                onFailure = { _, e ->
                    callback.invoke(false)
                }
            }
        }
    }

    /** 离开车队 */
    fun leaveFleetChannel(context: Context?, roomId: String?, from: String?) {
        // Order: leave RTC, leave the websocket room, clear other_room_id, clear both stored
        // rooms, then post the event. A null context still leaves RTC through the app context but
        // skips the websocket leave; a null roomId is sent as an empty string.
        LogFacade.info(TAG, "leaveFleetChannel :: roomId = $roomId,from=$from")
        RtcService.getInstance(
                context ?: AppGlobals.appContext,
                RtcProvider.ZEGO.value
        )?.leaveFleetChannel()
        context?.let {
            WssClient.leaveRoom(it, roomId ?: "")
        }
        WssClient.setParams {
            other_room_id = null
        }
        // Once pendingRoom is cleared, roomInfo reads null, so the handlers' room updates and
        // owner checks no longer take effect until a new join.
        DranoLorState.currentRoom?.pk_room = null
        DranoLorState.pendingRoom = null
        // Posted after the state is cleared, so listeners that read DranoLorState see no room.
        EventBusProxy.post(FleetChangedEvent())
    }

    /**
     * Shared by createFleet and launchRoom with the room body from their HTTP response; it is the
     * only place that stores a joined room and sets other_room_id in one step.
     */
    private fun joinFleetChannel(context: Context?, room: DranoLorRoom?) {

        LogFacade.info(TAG, "joinFleetChannel :: roomId = ${room?.id}")

        // Members are parsed before the room is stored, so that the lookups below and those in the
        // handlers work on the parsed list.
        room?.parseMembers()
        // The same object is stored in both places, so changes made through roomInfo are also
        // visible through currentRoom.pk_room until refreshRoom replaces pendingRoom.
        DranoLorState.currentRoom?.pk_room = room
        DranoLorState.pendingRoom = room
        context?.let {
            WssClient.joinRoom(it, room?.id.toString())
        }

        // Example: the user sits in the mic area and the member's checkMicStatus(1) returns false,
        // so openMic is sent; a user outside the mic area never triggers it.
        if (room?.checkMemberIsInMicArea(AuthSession.userId) == true && room.getMemberById(AuthSession.userId)?.checkMicStatus(1) != true) {
            LogFacade.info(TAG, "joinFleetChannel :: open mic")
            openMic(room.id)
        }

        // The role follows only mic-area membership here: inside gives PRESENT, outside gives
        // AUDIENCE. The join is skipped entirely when micController or its rtcService is null.
        DranoLorState.micController?.rtcService?.joinFleetChannel(
                room?.channel_id,
                if (room?.checkMemberIsInMicArea(AuthSession.userId) == true) RtcRole.PRESENT else
                    RtcRole.AUDIENCE
        )

        // Set last, after the RTC join has been started; leaveFleetChannel resets it to null.
        WssClient.setParams {
            other_room_id = room?.id.toString()
        }
        EventBusProxy.post(FleetChangedEvent())
    }

    // -------- 开麦 --------

    /** 开麦 */
    private fun openMic(roomId: String?) {
        // Without a room id no request is made.
        if (isNullish(roomId)) return

        // The switchMic call is built with a fixed argument of 1 and null as its last argument.
        val call = RetrofitProvider.instance.getInstanceForClass(
                FriendLiveApi::class.java
        ).switchMic(
                roomId,
                1,
                null
        )

        // The request goes out with an empty handler block, so neither success nor failure is
        // reported back.
        if (call != null) {
            HttpLauncher.enqueue(call) { }
        }
    }

    /** 退出车队房间 */
    fun quitFleetRoom(
            currentRoom: DranoLorRoom?,
            from: String?,
            callback: (Boolean) -> Unit
    ) {
        // In both branches the local leave runs before the HTTP request, so the client's room
        // state is already cleared even when the server call later fails.
        LogFacade.info(TAG, "quitFleetRoom :: roomId = ${currentRoom?.id},from=$from")
        // 车主：解散
        if (currentRoom?.checkIsOwner(AuthSession.userId) == true) {
            leaveFleetChannel(
                    AppGlobals.appContext,
                    currentRoom.id,
                    "quitFleetRoom:: owner"
            )
            // Example: ext missing or pk_id of 0 yields callback(false) with no disband request,
            // although the channel was already left above.
            val pkID = currentRoom.ext?.pk_id
            if (pkID == null || pkID == 0) {
                callback.invoke(false)
                return
            }
            HttpLauncher.enqueue(
                    call = RetrofitProvider.instance.getInstanceForClass(FleetApi::class.java)
                            .disbandMotorcade(pkID)
            ) {
                onSuccess = { _, body ->
                    callback.invoke(true)
                }
                onError = { _, result ->
                    callback.invoke(false)
                }
                onFailure = { _, e ->
                    callback.invoke(false)
                }
            }
        }
        // 非车主：离开
        else {
            LogFacade.info(TAG, "quit_room::from quitFleetRoom")
            leaveFleetChannel(
                    AppGlobals.appContext,
                    currentRoom?.id,
                    "quitFleetRoom:: not owner"
            )
            // The source is sent as "fleet_" plus from; for example, from = "menu" is sent as
            // "fleet_menu", and a null room id is sent as an empty string.
            HttpLauncher.enqueue(
                    call = RetrofitProvider.instance.getInstanceForClass(FriendLiveApi::class.java)
                            .quitRoom(
                                    currentRoom?.id ?: "",
                                    "fleet_$from"
                            )
            ) {
                onSuccess = { _, body ->
                    callback.invoke(true)
                }
                onError = { _, result ->
                    callback.invoke(false)
                }
                onFailure = { _, e ->
                    callback.invoke(false)
                }
            }
        }
    }

    /** 刷新车队房间信息 */
    fun refreshRoom(roomId: String?) {
        // No fetch is made without a room id or while logged out, and nothing is reported back to
        // the caller in that case.
        if (isNullish(roomId)) {
            return
        }

        if (!AuthSession.isLoggedIn) {
            return
        }

        val body = DranoLorRoomBody()
        // The string id is converted with NumberParser.parseIntOrNull before being placed in the
        // request body.
        body.room_id = roomId?.let { NumberParser.parseIntOrNull(it) }
        body.n_type = 0
        // A failed fetch, or data that is not a DranoLorRoom, is ignored. On success only
        // pendingRoom is replaced, the view is redrawn from currentRoom, and the RTC role or
        // channel is brought in line with the new member list.
        wssSender.fetchDranoLorRoom(body) { success: Boolean, data: Any? ->
            if (success) {
                (data as? DranoLorRoom)?.run {
                    parseMembers()
                    DranoLorState.pendingRoom = this
                    fleetUi?.refreshFleetUI(DranoLorState.currentRoom)
                    updateRtcState()
                }
            }
        }
    }

    // ===================== SoundPool 音效 =====================

    private fun playTipSound() {

        LogFacade.info(TAG, "playTipSound :: ")

        // The pool is created lazily on first use and keeps only the one sample loaded.
        // SoundPool.load works asynchronously, so the first call plays from the load-complete
        // listener once the sample is ready.
        if (soundPool == null) {
            // Up to 20 streams. The play arguments are left and right volume 1, priority 1, loop 0
            // (play once) and rate 1; the branch below uses the same ones.
            soundPool = SoundPool.Builder().setMaxStreams(20).build().apply {
                setOnLoadCompleteListener { _, sampleId, status ->
                    if (status == 0 && sampleId == soundId) {
                        play(sampleId, 1f, 1f, 1, 0, 1f)
                    }
                }
                soundId = load(AppGlobals.appContext, R.raw.meta_voice_high, 1)
            }
            return
        }
        // A sample id of null or 0 means no sample is ready. Playback is then deferred to the
        // load-complete listener, which plays only on status 0 and only for the sample that
        // matches soundId.
        // Each call made while loading replaces the listener.
        if (soundId == null || soundId == 0) {
            soundPool?.setOnLoadCompleteListener { _, sampleId, status ->
                if (status == 0 && sampleId == soundId) {
                    soundPool?.play(soundId ?: 0, 1f, 1f, 1, 0, 1f)
                }
            }
        } else {
            // A sample is loaded, so it plays right away without waiting for a listener.
            soundPool?.play(soundId ?: 0, 1f, 1f, 1, 0, 1f)
        }
    }

    /**
     * Clearing both fields makes the next playTipSound build a new pool and load the sample again.
     */
    fun releaseSoundPool() {
        soundPool?.release()
        soundPool = null
        soundId = null
    }

    /** 车队房间消息类型对应的处理 */
    val handlers: Map<String, (DranoLorRoomMsg) -> Unit> =
            mapOf(StatusConstants.protected().ENTER_ROOM to { roomMsg: DranoLorRoomMsg ->
                val member = roomMsg.member
                // A message without a member is ignored. The UI is redrawn, and non-empty
                // mic_areas are copied over, only when addMember reports that the member was
                // added.
                member?.let {
                    val added = roomInfo?.addMember(member) == true
                    if (added) {
                        if (!roomMsg.room?.mic_areas.isNullOrEmpty()) {
                            roomInfo?.mic_areas = roomMsg.room?.mic_areas
                        }
                        fleetUi?.refreshFleetUI(DranoLorState.currentRoom)
                    }
                    LogFacade.info(
                        TAG,
                        "isOwner " + (roomInfo?.checkIsOwner(AuthSession.userId) ?: false)
                    )
                    // The owner's tip sound plays for every entry message that has a member,
                    // including one whose member was not added.
                    if (roomInfo?.checkIsOwner(AuthSession.userId) == true) {
                        playTipSound()
                    }
                }
            },
                    StatusConstants.protected().MIC_CHANGE to { roomMsg: DranoLorRoomMsg ->
                        LogFacade.info(
                                TAG,
                                "DranoLorMsgType.MIC_CHANGE:: before::selfMember=" + roomInfo?.getMemberById(
                                        AuthSession.userId
                                )?.mic_state
                        )

                        // This is the current user's id, used to decide whether the RTC state must
                        // be updated for this message.
                        val target_member_id: String? = AuthSession.userId

                        // pk_room member and mic lists are copied only when the message carries a
                        // pk_room and the stored room already has one.
                        if (roomMsg.room != null) {
                            val pkRoom = roomMsg.room?.pk_room
                            if (pkRoom != null) {
                                roomInfo?.pk_room?.member_list = pkRoom.member_list
                                roomInfo?.pk_room?.mic_areas = pkRoom.mic_areas
                            }
                        }
                        // brand and user_buff are updated only for a member already in the room;
                        // an unknown member gets no update here.
                        val targetMember = roomInfo?.getMemberById(roomMsg.member?.id)
                        targetMember?.updateBrand(roomMsg.member?.brand)
                        targetMember?.updateUserBuff(roomMsg.member?.user_buff)
                        if (!roomMsg.room?.mic_areas.isNullOrEmpty()) {
                            roomInfo?.mic_areas = roomMsg.room?.mic_areas
                        }
                        // An unknown member is added only if the message reports mic_state 1 and a
                        // nickname that isNullish does not flag.
                        if (targetMember == null) {
                            if (((roomMsg.member != null && roomMsg.member?.mic_state == 1)) || (roomMsg.member != null && roomMsg.member?.mic_state == 1)) {
                                if (!isNullish(roomMsg.member?.nickname)) {
                                    roomInfo?.addMember(roomMsg.member)
                                }
                            }
                        }

                        // Mic state is applied on every MIC_CHANGE, and the UI is redrawn; only a
                        // message about the current user goes on to call updateRtcState.
                        roomInfo?.updateMemberMicState(roomMsg.member)
                        fleetUi?.refreshFleetUI(DranoLorState.currentRoom)
                        if (roomMsg.member?.id == target_member_id) {
                            updateRtcState()
                        }

                        LogFacade.info(
                                TAG,
                                "DranoLorMsgType.MIC_CHANGE::after::selfMember=" + roomInfo?.getMemberById(
                                        AuthSession.userId
                                )?.mic_state
                        )
                        logRoomEvent(
                                TAG, "handleFleetRoomMsg::MIC_CHANGE::mSelfId=" + target_member_id +
                                ",target_member_id=" + roomMsg.member?.id + ",targetMember.old_mic_state=" + targetMember?.mic_state + ",targetMember.new_mic_state=" + roomMsg.member?.mic_state + ",checkIsOwner=" + roomInfo?.checkIsOwner(
                                roomMsg.member?.id
                        )
                        )
                    },
                    StatusConstants.protected().QUIT_ROOM to { roomMsg: DranoLorRoomMsg ->

                        val mSelfId = AuthSession.userId
                        // For the current user, a toast is shown if one is present, and the room
                        // is left only when the message's room id matches the stored room; for
                        // anyone else the member is removed and the view redrawn.
                        if (roomMsg.member?.id == mSelfId) {
                            if (!isNullish(roomMsg.toast)) {
                                ToastUtils.showText(roomMsg.toast)
                            }
                            //退出聊天室
                            if (roomInfo?.id == roomMsg.room?.id) {
                                logRoomEvent(
                                        TAG,
                                        "handlePublicLiveRoomMsg::QUIT_ROOM:mView?.exitRoom,mRoomInfo?.id=" + roomInfo?.id
                                )
                                roomMsg.room?.id?.let {
                                    leaveFleetChannel(
                                            AppGlobals.appContext,
                                            it,
                                            "QUIT_ROOM"
                                    )
                                }
                            }
                        } else {
                            roomInfo?.removeMember(roomMsg.member?.id)
                            fleetUi?.refreshFleetUI(DranoLorState.currentRoom)
                        }
                    },
                    StatusConstants.protected().FORCE_QUIT_ROOM to { roomMsg: DranoLorRoomMsg ->
                        val mSelfId = AuthSession.userId
                        // Self-removal shows a fixed toast and leaves on a matching room id. The
                        // removal below then runs for every message, and after a leave it has no
                        // effect because roomInfo is null.
                        logRoomEvent(
                                TAG,
                                "handlePublicLiveRoomMsg::FORCE_QUIT_ROOM:memberid=" + roomMsg.member?.id + ",mSelfId=" + mSelfId
                        )
                        if (roomMsg.member?.id == mSelfId) {
                            ToastUtils.showText("你已被踢出车队")
                            //退出聊天室
                            if (roomInfo?.id == roomMsg.room?.id) {
                                roomMsg.room?.id?.let {
                                    leaveFleetChannel(
                                            AppGlobals.appContext,
                                            it,
                                            "FORCE_QUIT_ROOM"
                                    )
                                }
                            }
                        }
                        roomInfo?.removeMember(roomMsg.member?.id)
                        fleetUi?.refreshFleetUI(DranoLorState.currentRoom)
                    },
                    StatusConstants.protected().CLOSE_ROOM to { roomMsg: DranoLorRoomMsg ->
                        leaveFleetChannel(
                                AppGlobals.appContext,
                                roomMsg.room?.id,
                                "CLOSE_ROOM"
                        )
                    })

    /**
     * Detaches the view and releases the sound pool; the stored room and RTC or websocket
     * membership are left unchanged.
     */
    fun resetFleet() {
        fleetUi = null
        releaseSoundPool()
    }

    private fun logRoomEvent(tag: String, msg: String) {
        // Each line is prefixed with the current room id (null when no room is stored); nothing is
        // written when LogManager has no LogWriter service.
        LogManager.instance.getService(LogWriter::class.java)?.i(tag, "id:${roomInfo?.id}::$msg")
    }

    /**
     * 更新 RTC 状态：
     * 1. 如果在麦位上，未加入当前频道则加入，否则更新角色；PRESENT/AUDIENCE 依赖麦状态
     * 2. 如果没有被分配麦位，则退出房间频道
     */
    private fun updateRtcState() {

        LogFacade.info(TAG, "updateRtcState :: ")

        // Only a member found by getMicMemberById counts as on the mic; otherwise the else-if
        // branch below may leave the room.
        val member = roomInfo?.getMicMemberById(AuthSession.userId)
        if (member != null) {
            // 没有频道或已加入的话就切换角色
            if (isNullish(roomInfo?.channel_id) || roomInfo?.channel_id == DranoLorState.micController?.rtcService?.getFleetChannelId()) {
                DranoLorState.micController?.rtcService?.changeFleetRole(
                        if (member.isMicOpen()) RtcRole.PRESENT else RtcRole.AUDIENCE
                )
                LogFacade.info(TAG, "updateRtcState :: 更新角色")
                return
            }
            // When a different channel is given, it is joined first; only when the join reports
            // code 0 are the role set again and other_room_id recorded.
            DranoLorState.micController?.rtcService?.joinFleetChannel(
                    roomInfo?.channel_id,
                    if (member.isMicOpen()) RtcRole.PRESENT else RtcRole.AUDIENCE
            ) { code, reason ->
                LogFacade.info(TAG, "updateRtcState :: 加入房间  " + code)
                if (code == 0) {
                    DranoLorState.micController?.rtcService?.changeFleetRole(
                            if (member.isMicOpen()) RtcRole.PRESENT else RtcRole.AUDIENCE
                    )
                    WssClient.setParams {
                        other_room_id = roomInfo?.id.toString()
                    }
                }
            }
        } else if (!isNullish(roomInfo?.id)) {
            leaveFleetChannel(AppGlobals.appContext, roomInfo?.id, "updateRtcState")
        }
    }
}
