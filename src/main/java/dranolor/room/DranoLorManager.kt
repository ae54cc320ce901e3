/*
 * Keeps the state of the voice room the user is in and sends every change to the screen and to the
 * message handlers. bindView attaches the screen and the RTC service, puts the room id into the
 * socket params, joins the room and registers for socket messages. onRoomMsg then routes each
 * message by its msgType, and any room a message carries goes through onRoomUpdated into the
 * shared DranoLorState. Room info and heart-task progress are also fetched by request, and their
 * answers come back through callback objects that hold this manager. release clears the socket
 * room id, the receiver registration, pending handler posts and the per-member maps.
 */
package dranolor.room

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.config6.ConfigManager
import app.dranolor.callback.DranoLorRoomView
import app.dranolor.state.DranoLorState
import app.invite.DranoLorRepository
import app.log6.LogFacade
import app.session.AuthSession
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.rtc.service.RtcServiceImpl
import dranolor.music.MusicPlayManager
import holder.FriendLiveGlobalHolder
import ktv.listener.PlayerSeiListener
import wss.WssClient
import app.nornevex.LoadingDialogHelper
import app.common3.ToastUtils
import app.foreground.ForegroundServiceManager
import com.fennevik.ktv.KtvManager
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.daltavia.core.wss.bean.WssParams
import app.router.config.Router
import app.util.NumberParser
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.request
import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.core.common.api.ResponseBaseBean
import live.room.model.StatusConstants
import retrofit2.Call
/**
 * Controller of the room the user is in: the RTC service, the room requests, the room view, and
 * the state the RTC callbacks keep per room.
 */
class DranoLorManager(val context: Context) : FriendLiveGlobalHolder.Presenter {

    /** The room screen; null while the room is minimised. */
    var shareScreenWarning: DranoLorRoomView? = null
    /**
     * The property's JVM getter would be named getRtcService and clash with the getRtcService
     * override below, so the getter gets another JVM name.
     */
    @get:JvmName("rtcServiceValue")
    var rtcService: RtcServiceImpl? = null
    /**
     * Sends the room-info request made in refreshRoomInfo.
     */
    val roomRequester: DranoLorRepository = DranoLorRepository()
    /**
     * Created in bindView once a service is known, and only if none exists yet; its roomId follows
     * the room in onRoomUpdated, and release stops its mixing.
     */
    var roomStore: MusicPlayManager? = null
    /**
     * release stops its recording, passing the current rtcService.
     */
    var roomSession: LiveRoomAiRecorder? = LiveRoomAiRecorder()
    var roomApi: PlayerSeiListener? = null
    var pkMemberId: String? = null
    /**
     * Main-thread handler: scheduleRoomInfo posts here, and release removes everything posted.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * A single instance built with this manager; bindLiveCallbacks hands this same object to the
     * RTC service.
     */
    val eventHandler: RtcEventListener = RtcEventListener(this)

    /** Speaking time per member id, counted in seconds, and the last time each one spoke. */
    val buffIdByName: MutableMap<String, Int> = HashMap()
    /**
     * Both maps and buffSkillIds are emptied only in release.
     */
    val buffEndTimes: MutableMap<String, Long> = HashMap()

    /** RTC uids whose remote video is on. */
    val buffSkillIds: MutableSet<Int> = HashSet()

    /**
     * Read from ConfigManager on each access; a null holder value gives null, but a value of
     * another type throws ClassCastException because of the cast.
     */
    val appConfig: AppConfiguration?
        get() = ConfigManager.getModuleConfigHolder().get() as AppConfiguration?

    var currentRoom: DranoLorRoom?
        get() = DranoLorState.currentRoom
        set(value) {
            // The room lives in DranoLorState rather than in this manager, so every reader of
            // DranoLorState.currentRoom sees the room set here.
            DranoLorState.currentRoom = value
        }

    /**
     * Presenter callers read the same shared room as currentRoom.
     */
    override fun getRoom(): DranoLorRoom? = currentRoom

    override fun getRtcService(): RtcServiceImpl? = rtcService

    /** This controller keeps no tryst state: 0, as with no presenter. */
    override fun getTrystStatus(): Int = 0

    /** The member id of the current user in this room. */
    val currentRoomId: String?
        get() = AuthSession.userId

    /**
     * Log tag for this room; with no room the template gives "DranoLorManager_null", and with id
     * "12" it gives "DranoLorManager_12".
     */
    val roomIdTag: String
        get() = "DranoLorManager_${currentRoom?.id}"

    /**
     * A single instance, so scheduleRoomInfo can cancel a pending refresh by identity before
     * posting again.
     */
    val roomInfoRunnable: Runnable = Runnable { refreshRoomInfo("roomInfoRunnable") }

    val resumeRunnable: Runnable = Runnable { }

    val startSpeakRunnable: StartSpeakRunnable = StartSpeakRunnable()

    /**
     * Running it only logs microphoneState; the field starts as "resume" and is read at run time,
     * so the value logged is whatever was set before the run.
     */
    class StartSpeakRunnable : Runnable {
        var microphoneState: String = "resume"
        override fun run() {
            LogFacade.info("DranoLorManager", "microphoneState = $microphoneState")
        }
    }

    /**
     * A null view means the screen is gone: the service and roomStore stay, HostActiveMonitor is
     * told the view was destroyed, and the socket, receiver and heart-task steps are skipped. A
     * non-null service always replaces rtcService.
     */
    fun bindView(view: DranoLorRoomView?, service: RtcServiceImpl?) {
        shareScreenWarning = view
        if (service != null) rtcService = service
        // The room id is parsed as an Int: "1024" gives 1024, while a non-numeric or missing id
        // gives null.
        if (service != null && roomStore == null) roomStore = MusicPlayManager(service).also { it.roomId = currentRoom?.id?.toIntOrNull() }
        if (view != null) HostActiveMonitor.onRoomResume() else HostActiveMonitor.onRoomDestroyedView()
        // The room's socket: its id goes into the socket's params (release clears it) and the room is joined.
        if (view != null) currentRoom?.id?.let { WssClient.setParams(WssRoomIdSetter(it)); WssClient.joinRoom(context, it) }
        // The room's messages from the socket reach this manager through the dispatcher; the heart task's progress is asked for.
        if (view != null) {
            RoomMsgReceiver.register()
            // The fully qualified name picks the package-level dispatcher, not the nested
            // RoomMsgDispatcher class of this manager.
            dranolor.room.RoomMsgDispatcher.registerListener { onRoomMsg(it) }
            requestHeartTask()
        }
    }

    /** A room message from the socket, handed by its msgType to the screen, the KTV and the message handlers. */
    fun onRoomMsg(msg: DranoLorRoomMsg) {
        // The view is read once; with a null view the room state is still updated but nothing is
        // shown.
        val view = shareScreenWarning
        // These msgTypes are values, not constants, so the when compares them by equality at run
        // time; the MSG_ constants in the companion cover the rest.
        val types = StatusConstants.defaultInstance
        // There is no else branch, so an unknown msgType is ignored; if two branches match the
        // same string, only the first one runs.
        when (msg.msgType) {
            types.MIC_CHANGE -> {
                // The room is stored before the view is notified, so refreshMicState below reads
                // the new member list.
                msg.room?.let { onRoomUpdated(it); view?.notifyInputView(it) }
                refreshMicState()
                MemberMsgHandler(msg)
            }
            types.ENTER_ROOM, types.QUIT_ROOM -> {
                msg.room?.let { onRoomUpdated(it) }
                view?.notifyLiveMembers()
                // Both types refresh the members, but only entering shows the enter effect.
                if (msg.msgType == types.ENTER_ROOM) view?.showEnterEffect(msg)
            }
            types.JOIN_ROOM_MOUNT_MSG -> view?.playMountEffect(msg)
            types.BLIND_BOX_GIFT_BROADCAST -> view?.showBlindBoxFloatEnterView(msg)
            types.SEND_RING_WORLD_MSG -> view?.showSendRingFloatEnterView(msg)
            types.SMASHING_GOLDEN_PIG -> view?.onHitGoldenPigChanged(msg)
            types.MAGIC_CAT_LOTTERY_BROADCAST -> view?.showMagicCatEnterView(msg)
            types.RED_PACKET_RAIN_BOSS -> view?.showPeldeTiaStartEnterView(msg)
            types.CLOSE_ROOM -> view?.exitRoom(false, true, types.CLOSE_ROOM)
            // Only a force quit aimed at the current user closes the room; for other members
            // nothing happens.
            types.FORCE_QUIT_ROOM -> if (msg.member?.id == AuthSession.userId) view?.exitRoom(false, true, types.FORCE_QUIT_ROOM)
            MSG_CHAT -> msg.chat?.let { view?.showChatMessage(it) }
            MSG_GIFT -> view?.showGiftEffect(GiftSend().apply { member = msg.sender; target = msg.receiver; gift = msg.gift })
            MSG_KTV_PLAY_SONG -> SongMsgHandler(msg)
            MSG_KTV_ORDER_SONG -> KtvMsgHandler(msg)
            MSG_KTV_BGM -> OpeMsgHandler(msg)
            // A score goes through refreshRoomMsgDefault, so it is stored as lastRoomMsg and, in a
            // public room, shown through KtvSongDispatcher.
            MSG_KTV_SCORE -> refreshRoomMsgDefault(msg)
            // The message only starts a new request; its payload is not read here.
            MSG_HEART_TASK -> requestHeartTask()
            MSG_GAME_MATCH -> GameMatchMsgHandler(msg)
            MSG_CP_PK_PROGRESS -> { msg.room?.let { onRoomUpdated(it) }; view?.notifyCpPkProcessEvent(msg) }
            MSG_GAME_PK_PROGRESS -> { msg.room?.let { onRoomUpdated(it) }; view?.notifyGamePkProcessChange(msg) }
            MSG_GAME_MATCH_CHANGE -> { msg.room?.let { onRoomUpdated(it) }; view?.notifyGameMatchChange(msg) }
            MSG_GAME_SETTLE -> view?.showGameSettleDialog(msg)
            MSG_CP_MATCH_REWARD -> view?.showCpMatchReward(msg)
            MSG_THREE_MIC_TASK -> msg.task_num?.let { view?.notifyThreeMicTaskInfoChange(it) }
            MSG_CP_HOUSE_INTERACT -> view?.playCpHouseInteractVideo(msg.video_url)
            MSG_CP_GIFT -> view?.onCreateCPGift(msg.gift)
            MSG_CP_SWEET_DECORATE -> { msg.room?.let { onRoomUpdated(it) }; view?.notifyCPSweetDecorate() }
            MSG_MIC_INVITE -> msg.member?.let { view?.showInviteMicDialog(it) }
            MSG_KTV_INVITE -> msg.member?.let { view?.showInviteKtvDialog(it) }
            MSG_PLAYMATE_INVITE -> msg.member?.let { view?.showInviteAddPlaymateDialog(it) }
            // The room id comes from the embedded room, then from room_id, else an empty string.
            MSG_JOIN_ROOM_INVITE -> msg.member?.let { view?.showInviteJoinRoomDialog(msg.room?.id ?: msg.room_id.orEmpty(), it, msg.id) }
            MSG_GROUP_INVITE -> view?.handleInviteOrJoinGroupDialog(msg)
            MSG_RELATION_REACH -> msg.guanxuan_data?.let { view?.showReachRelationSmallDialog(it) }
            MSG_RELATION_CHANGE -> view?.updateThreeRoomRelation(msg)
            MSG_GIFT_BOX -> view?.onShowFindCpLevelGiftBoxDialog(msg)
            MSG_ANNOUNCE_SCENE -> view?.showAnnounceSceneEffect(msg)
            MSG_ROSE_GIFT -> view?.showRoseGiftEffect(GiftSend().apply { member = msg.sender; target = msg.receiver; gift = msg.gift })
            MSG_ENCOURAGE -> view?.showEncourageEffect(msg.gift_name)
            MSG_RED_PACKET_RAIN_COUNTDOWN -> view?.onLeaguePKRedPeldeTiaCountDown(msg.ty.orEmpty(), msg.red_packet_data?.room_id, msg.seconds)
            // The "wedding" type gets the wedding handler; any other ty, including null, goes to
            // the league handler as a string.
            MSG_RED_PACKET_RAIN_END -> if (msg.ty == "wedding") view?.onWeddingBlessRedPeldeTia(msg.ty, msg.red_packet_data?.room_id)
                else view?.onLeaguePKRedPeldeTia(msg.ty.orEmpty(), msg.red_packet_data?.room_id)
            MSG_BUY_MOUNT -> view?.onShowBuyMountDialog(msg)
            MSG_FOLLOW -> msg.member?.let { view?.showFollowMsg(msg.ope, it) }
            MSG_RED_ENVELOPE -> view?.showRedEnvelopeTip(msg)
            MSG_RED_ENVELOPE_END -> view?.hideRedEnvelopeTip()
            // A missing price counts as 0.
            MSG_WEDDING_BLESS -> view?.updateWeddingBlessValue(msg.gift_price ?: 0L)
            MSG_ROOM_BACKGROUND -> { msg.room?.let { onRoomUpdated(it) }; view?.notifyRoomBackGround() }
            // ope 1 shows the warning and any other value hides it; the owner flag lets the screen
            // treat the owner differently.
            MSG_SHARE_SCREEN_WARNING -> view?.showOrHideShareScreenWarning(msg.ope == 1, isOwner())
            MSG_ROOM_OWNER_CHANGE -> { msg.room?.let { onRoomUpdated(it) }; view?.checkRoomOwnerState() }
            MSG_CARRY_AWARD -> msg.member?.let { view?.onMemberCarryAwardChange(it) }
            MSG_MEMBER_ROOM_CHANGE -> view?.onMemberRoomChange(msg.online_num ?: 0)
            MSG_SKILL_BUFF -> {
                // The buff is written into the member inside currentRoom in place, without
                // onRoomUpdated; only the current user's own buff rebinds the view.
                currentRoom?.getMemberById(msg.member?.id)?.updateUserBuff(msg.member?.user_buff)
                if (msg.member?.id == AuthSession.userId) view?.onBindSelfBuff()
            }
            MSG_KNOCK_DOOR -> view?.refreshQiaomenList()
            MSG_PET_FACE_VALUE -> msg.pet_id?.let { view?.showPetFaceValueAdd(it, msg.add_face_value) }
            // All four PK updates share onPkMsg, which applies the carried room first.
            MSG_PK_PROGRESS, MSG_PK_STATE, MSG_PK_ADD_TIME, MSG_PK_END -> onPkMsg(msg)
            // A non-numeric id is passed on as null.
            MSG_PK_INVITE -> view?.onReceivePkInvite(isOwner(), msg.id?.toIntOrNull(), msg.seconds, msg.member?.nickname)
            MSG_PK_INVITE_REFUSE -> view?.onReceivePkInviteRefuse(msg.toast.orEmpty())
            MSG_PK_END_REQUEST -> view?.onReceivePKEnd(isOwner(), msg.id?.toIntOrNull(), msg.seconds, msg.member?.nickname)
            MSG_PK_END_REPLY -> view?.onReceivePkEndReply(msg.ope, msg.toast)
        }
    }

    /**
     * False when there is no room or the room says the user is not the owner.
     */
    private fun isOwner(): Boolean = currentRoom?.checkIsOwner(AuthSession.userId) == true

    /** A PK's message carries the room (its PK state, scores and deadlines, and the other room); the screen shows it. */
    private fun onPkMsg(msg: DranoLorRoomMsg) {
        val view = shareScreenWarning
        // The room is applied before any notify call, so the PK views read the new scores and
        // state.
        msg.room?.let { onRoomUpdated(it); view?.notifyUIWithRoomMode(it) }
        when (msg.msgType) {
            MSG_PK_PROGRESS -> view?.notifyPKViewProgressChanged()
            MSG_PK_STATE -> view?.notifyPKViewStateChanged()
            // A missing seconds value adds 0.
            MSG_PK_ADD_TIME -> { view?.notifyPKViewAddTime(msg.seconds ?: 0L); view?.notifyPKAdditionTipChanged() }
            MSG_PK_END -> view?.notifyPKEnd()
        }
    }

    /** Asks for the room's heart task progress; its answer goes through refreshRoomMsgDefault. */
    fun requestHeartTask() {
        // With no room, no request is sent.
        val roomId = currentRoom?.id ?: return
        // The API's call is cast to the heartbeat message type; because generics are erased, a
        // mismatch would only show when the body is read.
        @Suppress("UNCHECKED_CAST")
        val call = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            .getTaskHeartProgress(roomId) as Call<ResponseBaseBean<DranoLorRoomMsg>>
        // Each outcome gets its own callback object holding this manager, so the answer can reach
        // refreshRoomMsgDefault.
        call.request {
            setOnSuccess(HeartTaskSuccessCallback(this@DranoLorManager))
            setOnError(HeartTaskErrorCallback(this@DranoLorManager))
            setOnFailure(HeartTaskFailureCallback(this@DranoLorManager))
        }
    }

    /**
     * With room 12, logRtcEvent("rtc_service", "checkPushSuccess", "") logs "rtc_service ::
     * checkPushSuccess :: " under tag "DranoLorManager_12".
     */
    fun logRtcEvent(module: String, event: String, message: String) {
        LogFacade.info(roomIdTag, "$module :: $event :: $message")
    }

    /**
     * Every room from a socket message or a reply passes through here, which keeps the shared
     * room, roomStore's id and the host monitor in step.
     */
    fun onRoomUpdated(room: DranoLorRoom) {
        currentRoom = room
        roomStore?.roomId = room.id?.toIntOrNull()
        HostActiveMonitor.startMonitor()
    }

    fun refreshMicState() {
        shareScreenWarning?.notifyMemberListChanged()
        // Sends 1 only when the current user is a member of the room and the mic is open; no room
        // or no such member gives 0.
        shareScreenWarning?.openOrCloseMic(if (currentRoom?.getMemberById(AuthSession.userId)?.isMicOpen == true) 1 else 0)
    }

    /**
     * False when there is no room.
     */
    fun isCurrentUserOnMic(): Boolean =
        currentRoom?.checkMemberIsInMicArea(AuthSession.userId) == true

    /** Takes the room carried by a heartbeat message; a null message changes nothing. */
    fun refreshRoomMsgDefault(msg: DranoLorRoomMsg?) {
        msg ?: return
        // The message is stored even when it carries no room.
        DranoLorState.lastRoomMsg = msg
        msg.room?.let { onRoomUpdated(it) }
        // The null check above makes the handler's non-null assertion hold; the handler acts only
        // in a public live room.
        PublicRoomMsgHandler(this).invoke(msg)
    }

    fun handlePublicRoomMsg(msg: DranoLorRoomMsg) {
        msg.room?.let { shareScreenWarning?.notifyTopRoomInfo(it) }
        // Shows the KTV score when the message carries a song.
        KtvSongDispatcher.invoke(msg)
    }

    fun scheduleRoomInfo(delay: Long, source: String) {
        LogFacade.info(roomIdTag, "scheduleRoomInfo :: delay = $delay, source = $source")
        // Removing first turns repeated calls into one refresh: calls at 0 ms and 300 ms with
        // delay 500 give a single refresh at 800 ms.
        handler.removeCallbacks(roomInfoRunnable)
        handler.postDelayed(roomInfoRunnable, delay)
    }

    private fun refreshRoomInfo(source: String) {
        LogFacade.info(roomIdTag, "refreshRoomInfo :: source = $source")
        shareScreenWarning?.refreshRoomInfo()
        // The room id is sent as an Int (null if the id is not numeric) with n_type 0; the
        // callback gets the same body.
        val body = DranoLorRoomBody().apply { room_id = currentRoom?.id?.toIntOrNull(); n_type = 0 }
        roomRequester.fetchDranoLorRoom(body, RoomInfoFetchCallback(this, body))
    }

    fun requestToken() {
        RequestTokenAction(this).invoke()
    }

    fun checkPushSuccess() {
        logRtcEvent("rtc_service", "checkPushSuccess", "")
    }

    fun checkUpdateVideoMix() {
        shareScreenWarning?.notifyMemberListChanged()
    }

    /** The member id behind an RTC uid; the uid is the member id in number form. */
    fun getRoomCodeOf(uid: Int): String = uid.toString()

    fun openMicPermission(activity: FragmentActivity) {
        // Always runs the permission callback's granted branch.
        MicPermissionCallback(activity, this).invoke(true)
    }

    /** When the user entered this room. */
    var roomStartTime: Long = System.currentTimeMillis()

    /** Seconds since [start]. */
    fun formatDuration(start: Long): String = ((System.currentTimeMillis() - start) / 1000).toString()

    /**
     * Only logs the three values as an RTC event.
     */
    fun updateMicStateOf(type: String, action: String, duration: String) {
        logRtcEvent(type, action, duration)
    }

    fun reportRoomEvent(tag: String, message: String) {
        LogFacade.info(tag, message)
    }

    fun trackGroupChatDuration() {
        logRtcEvent("rtc_service", "groupChatDuration", "")
    }

    /** The self-mute skill buff (effect 3) on the current user, as the input bar last bound it. */
    var selfMuteBuff: com.cydanix.core.common.data.skill.SkillBuffBean? = null

    /** Whether the current user's self-mute buff is still before its deadline (in seconds). */
    fun hasSelfMuteBuff(): Boolean {
        // With no bound buff, the user is not muted.
        val buff = selfMuteBuff ?: return false
        // The deadline is in seconds and the clock in milliseconds: a deadline of 100 counts while
        // ServerClock.now() is below 100000.
        return buff.deadline_timestamp * 1000L > app.time.ServerClock.now()
    }

    fun bindLiveCallbacks() {
        rtcService?.unRegisterEventHandler(eventHandler)
    }

    fun release() {
        // The null token removes every pending post on this handler, including a scheduled
        // roomInfoRunnable.
        handler.removeCallbacksAndMessages(null)
        // Undoes the room id that bindView put into the socket params.
        WssClient.setParams(ClearRoomIdParamsAction)
        RoomMsgReceiver.unregister()
        roomSession?.stopRecording(rtcService)
        roomStore?.stopMixing()
        // After this, messages that still arrive only update state and show nothing.
        shareScreenWarning = null
        buffIdByName.clear()
        buffEndTimes.clear()
        buffSkillIds.clear()
        // Also dismisses the loading dialog.
        ResetStateAction.invoke()
    }

    private object NoOpAction : Function0<Unit> {
        override fun invoke() {
            // Do nothing
        }
    }

    private object ResetStateAction : Function0<Unit> {
        override fun invoke() {
            LoadingDialogHelper.dismiss()
        }
    }

    private class OpenLiveRouteAction(
        private val msg: DranoLorRoomMsg?,
    ) : Function0<Unit> {
        override fun invoke() {
            Router.build("/friend/live")
                .addParameter(
                    "live_params",
                    LiveParamsBean().apply {
                        val tempRoomId = msg?.room?.pk_room?.id
                        room_id = if (tempRoomId != null) NumberParser.parseInt(tempRoomId) else null
                        n_type = 1
                        val tempBackRoomId = msg?.room?.id
                        back_room_id = if (tempBackRoomId != null) NumberParser.parseInt(tempBackRoomId) else null
                    }
                )
                .build()
        }
    }

    /**
     * Runs only when the current room is a public live room; otherwise the message is dropped.
     */
    private class PublicRoomMsgHandler(
        private val manager: DranoLorManager,
    ) : Function1<DranoLorRoomMsg?, Unit> {
        override fun invoke(msg: DranoLorRoomMsg?) {
            val isPublicRoom = manager.currentRoom?.isPublicLiveRoomType() == true
            if (isPublicRoom) {
                manager.handlePublicRoomMsg(msg!!)
            }
        }
    }

    private class RoomMsgDispatcher(
        private val manager: DranoLorManager,
        private val msg: DranoLorRoomMsg,
    ) : Function0<Unit> {
        override fun invoke() {
            manager.handlePublicRoomMsg(msg)
        }
    }

    /**
     * Given to WssClient.setParams, it clears the room id field of the socket params.
     */
    private object ClearRoomIdParamsAction : Function1<WssParams, Unit> {
        override fun invoke(p1: WssParams) {
            p1.room_id = null
        }
    }

    /**
     * Shows a score only when the message has a song; missing score_members become an empty list.
     */
    private object KtvSongDispatcher : Function1<DranoLorRoomMsg, Unit> {
        override fun invoke(p1: DranoLorRoomMsg) {
            val songScore = p1.song
            if (songScore != null) {
                KtvManager.showScore(songScore, p1.score_members ?: arrayListOf())
            }
        }
    }

    /**
     * When granted, a foreground service is started only on API levels above TIRAMISU (33), so 34
     * and later. When denied, the mic is switched off on screen, the failure is logged and a toast
     * is shown.
     */
    private class MicPermissionCallback(
        private val activity: FragmentActivity,
        private val manager: DranoLorManager,
    ) : Function1<Boolean, Unit> {
        override fun invoke(granted: Boolean) {
            if (granted) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    ForegroundServiceManager.startService(activity)
                }
            } else {
                val warningView = manager.shareScreenWarning
                warningView?.openOrCloseMic(0)
                manager.logRtcEvent("rtc_service", "reqeustIntimateMicSwitch", "request permission fail")
                ToastUtils.showToastWithGravity("请开启录音权限，开启后别人才能听到你的声音")
            }
        }
    }

    companion object {
        /** The msgTypes of the room messages that StatusConstants does not name. */
        const val MSG_CHAT = "ROOM_CHAT"
        const val MSG_GIFT = "SEND_GIFT"
        const val MSG_KTV_PLAY_SONG = "KTV_PLAY_SONG"
        const val MSG_KTV_ORDER_SONG = "KTV_ORDER_SONG"
        const val MSG_KTV_BGM = "KTV_BGM_OPE"
        const val MSG_KTV_SCORE = "KTV_SCORE"
        const val MSG_HEART_TASK = "TASK_HEART_PROGRESS"
        const val MSG_GAME_MATCH = "GAME_MATCH_SUCCESS"
        const val MSG_CP_PK_PROGRESS = "CP_PK_PROGRESS"
        const val MSG_GAME_PK_PROGRESS = "GAME_PK_PROGRESS"
        const val MSG_GAME_MATCH_CHANGE = "GAME_MATCH_CHANGE"
        const val MSG_GAME_SETTLE = "GAME_SETTLE"
        const val MSG_CP_MATCH_REWARD = "CP_MATCH_REWARD"
        const val MSG_THREE_MIC_TASK = "THREE_MIC_TASK"
        const val MSG_CP_HOUSE_INTERACT = "CP_HOUSE_INTERACT"
        const val MSG_CP_GIFT = "CP_GIFT"
        const val MSG_CP_SWEET_DECORATE = "CP_SWEET_DECORATE"
        const val MSG_MIC_INVITE = "MIC_INVITE"
        const val MSG_BUY_MOUNT = "BUY_MOUNT"
        const val MSG_KTV_INVITE = "KTV_INVITE"
        const val MSG_PLAYMATE_INVITE = "PLAYMATE_INVITE"
        const val MSG_JOIN_ROOM_INVITE = "JOIN_ROOM_INVITE"
        const val MSG_GROUP_INVITE = "GROUP_INVITE"
        const val MSG_RELATION_REACH = "RELATION_REACH"
        const val MSG_RELATION_CHANGE = "RELATION_CHANGE"
        const val MSG_GIFT_BOX = "GIFT_BOX"
        const val MSG_ANNOUNCE_SCENE = "ANNOUNCE_SCENE"
        const val MSG_ROSE_GIFT = "ROSE_GIFT"
        const val MSG_ENCOURAGE = "ENCOURAGE"
        const val MSG_RED_PACKET_RAIN_COUNTDOWN = "RED_PACKET_RAIN_COUNTDOWN"
        const val MSG_RED_PACKET_RAIN_END = "RED_PACKET_RAIN_END"
        const val MSG_FOLLOW = "FOLLOW"
        const val MSG_RED_ENVELOPE = "RED_ENVELOPE"
        const val MSG_RED_ENVELOPE_END = "RED_ENVELOPE_END"
        const val MSG_WEDDING_BLESS = "WEDDING_BLESS"
        const val MSG_ROOM_BACKGROUND = "ROOM_BACKGROUND"
        const val MSG_SHARE_SCREEN_WARNING = "SHARE_SCREEN_WARNING"
        const val MSG_ROOM_OWNER_CHANGE = "ROOM_OWNER_CHANGE"
        const val MSG_CARRY_AWARD = "CARRY_AWARD_CHANGE"
        const val MSG_MEMBER_ROOM_CHANGE = "MEMBER_ROOM_CHANGE"
        const val MSG_SKILL_BUFF = "SKILL_BUFF"
        const val MSG_KNOCK_DOOR = "KNOCK_DOOR"
        const val MSG_PET_FACE_VALUE = "PET_FACE_VALUE_ADD"
        const val MSG_PK_PROGRESS = "PK_PROGRESS"
        const val MSG_PK_STATE = "PK_STATE"
        const val MSG_PK_ADD_TIME = "PK_ADD_TIME"
        const val MSG_PK_END = "PK_END"
        const val MSG_PK_INVITE = "PK_INVITE"
        const val MSG_PK_INVITE_REFUSE = "PK_INVITE_REFUSE"
        const val MSG_PK_END_REQUEST = "PK_END_REQUEST"
        const val MSG_PK_END_REPLY = "PK_END_REPLY"

        /** The member the app runs for; set by the home page on attach. */
        @Volatile
        var currentMemberId: String = ""
            private set

        @JvmStatic
        fun setMemberId(memberId: String) {
            currentMemberId = memberId
        }

        /**
         * Tells the reply-notification listeners to reload their unread counts.
         */
        @JvmStatic
        fun refreshReplyNotification() {
            // Posts a new event instance on each call.
            app.event.bus.EventBusProxy.post(replyevents.ReplyNotificationUnreadEvent())
        }
    }
}
