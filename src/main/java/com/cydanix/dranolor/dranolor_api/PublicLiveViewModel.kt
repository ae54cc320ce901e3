/*
 * A view model for a public live room screen that sends seat, mic, invite, follow, family,
 * red-packet and room-setting actions to a lazily created repository, then turns the callback
 * answers into emissions on flows the screen collects. Answers arrive through callbacks, and emit
 * is a suspend call, so each emission is wrapped in viewModelScope.launch. State flows hold a
 * current value such as the members info, mic state and counters. Shared flows built with no
 * replay carry one-off events, and an event emitted while nothing collects is lost. Many aliases
 * hand out the same backing flows, and several methods read or change the shared DranoLorState
 * singleton.
 */
package com.cydanix.dranolor.dranolor_api

import app.session.AuthSession
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaRewardList
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaMemberInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AppAdManager
import app.common.util.isNullish
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.family2.FamilyServiceProvider
import app.dranolor.state.DranoLorState
import app.invite.DranoLorRepository
import app.log6.LogFacade
import app.model.live.FriendListState
import app.model.live.ZalvonorCpApplyViewData
import app.model.live.MembersInfoState
import app.model.live.RedPeldeTiaInfoChangedData
import app.model.live.RedPackageRainRewardListReadyData
import app.res.values.GiftConfig
import app.storage2.StorageManager
import com.cydanix.ads.bean.AdsBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.MemberWrapper
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.PublicLiveCategoryBean
import com.cydanix.dranolor.dranolor_api.bean.ApplyRequestBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorInviteFriendBody
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBannerActivityData
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditBody
import com.cydanix.dranolor.dranolor_api.bean.TwoActivityDada
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTaskStatus
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import dranolor.room.MuteManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PublicLiveViewModel : ViewModel() {

    /**
     * Taken from the runtime class's simple name and used as the tag in every log line below.
     */
    private val TAG = this::class.java.simpleName

    /**
     * Created with no replay or buffer, so a collector must already be active to see an event, and
     * emit waits until active collectors have taken it.
     */
    private val _redPeldeTiaInfoChanged = MutableSharedFlow<RedPeldeTiaInfoChangedData>()
    val redPeldeTiaInfoChanged: MutableSharedFlow<RedPeldeTiaInfoChangedData> = _redPeldeTiaInfoChanged
    private val _redPeldeTiaRewardReady = MutableSharedFlow<RedPackageRainRewardListReadyData>()
    val redPeldeTiaRewardReady: MutableSharedFlow<RedPackageRainRewardListReadyData> = _redPeldeTiaRewardReady

    /**
     * Starts with a null member list and mic number 0 until loadMembersInfo sets a real value.
     */
    private val _membersInfoState = MutableStateFlow(MembersInfoState(null, 0))
    val membersInfoState: StateFlow<MembersInfoState> = _membersInfoState.asStateFlow()

    private val _micCount = MutableStateFlow(0)
    val micCount: StateFlow<Int> = _micCount.asStateFlow()
    private val _friendListState = MutableStateFlow(FriendListState(null, null))
    val friendListState: StateFlow<FriendListState> = _friendListState.asStateFlow()

    private val _seatCount = MutableStateFlow(0)
    val seatCount: StateFlow<Int> = _seatCount.asStateFlow()

    private val _roomMessage = MutableSharedFlow<DranoLorRoomMsg>()
    val roomMessage: MutableSharedFlow<DranoLorRoomMsg> = _roomMessage

    private val _seatStateCount = MutableStateFlow(0)
    val seatStateCount: StateFlow<Int> = _seatStateCount.asStateFlow()

    private val _memberWrapper = MutableSharedFlow<MemberWrapper>()
    val memberWrapper: MutableSharedFlow<MemberWrapper> = _memberWrapper

    private val _zalvonorCpApplyData = MutableSharedFlow<ZalvonorCpApplyViewData>()
    val zalvonorCpApplyData: MutableSharedFlow<ZalvonorCpApplyViewData> = _zalvonorCpApplyData

    /**
     * Starts at -1; no method in this class writes it, so any other value comes from outside
     * callers writing through heartClickFlow.
     */
    private val _redPacketCount = MutableStateFlow(-1)
    val redPacketCount: StateFlow<Int> = _redPacketCount.asStateFlow()

    private val _midAutumnInfoState = MutableStateFlow(MidAutumnInfoBean())
    val midAutumnInfoState: StateFlow<MidAutumnInfoBean> = _midAutumnInfoState.asStateFlow()

    private val _midAutumnInfo = MutableSharedFlow<MidAutumnInfoBean>()
    val midAutumnInfo: MutableSharedFlow<MidAutumnInfoBean> = _midAutumnInfo

    /**
     * A single event stream shared by fetchRoomInfo, applyMicNum, switchMic, inviteFriend,
     * fetchRoomRankList and responseHeartClick, so a collector cannot tell which call produced a
     * given Boolean.
     */
    private val _boolEvent = MutableSharedFlow<Boolean>()
    val boolEvent: MutableSharedFlow<Boolean> = _boolEvent

    private val _bannerActivityData = MutableSharedFlow<PublicLiveBannerActivityData>()
    val bannerActivityData: MutableSharedFlow<PublicLiveBannerActivityData> = _bannerActivityData

    private val _adsBean = MutableSharedFlow<AdsBean>()
    val adsBean: MutableSharedFlow<AdsBean> = _adsBean

    private val _twoActivityData = MutableSharedFlow<TwoActivityDada>()
    val twoActivityData: MutableSharedFlow<TwoActivityDada> = _twoActivityData

    private val _familyTaskStatus = MutableSharedFlow<FamilyTaskStatus>()
    val familyTaskStatus: MutableSharedFlow<FamilyTaskStatus> = _familyTaskStatus

    // The flows under the names the screen's emitters and observers use.
    private val _clearChatList = MutableSharedFlow<Boolean>()
    /**
     * The property forms give callers write access to the backing flow. The function forms of the
     * state flows hand out read-only StateFlow types over the same object. Writing through any
     * alias reaches the collectors of every other alias of that flow; for example heartClickFlow
     * and twoMicRoomStateFlow both point to the redPacketCount flow.
     */
    val clearChatListFlow: MutableSharedFlow<Boolean> get() = _clearChatList
    fun clearChatListFlow(): MutableSharedFlow<Boolean> = _clearChatList
    /**
     * This alias and the next one are both the same red-packet info flow, so a collector of either
     * sees every emission from loadRedPeldeTia.
     */
    val redPeldeTiaInfoFlow: MutableSharedFlow<RedPeldeTiaInfoChangedData> get() = _redPeldeTiaInfoChanged
    val fetchRedPeldeTiaFlow: MutableSharedFlow<RedPeldeTiaInfoChangedData> get() = _redPeldeTiaInfoChanged
    val peldeTiaRewardFlow: MutableSharedFlow<RedPackageRainRewardListReadyData> get() = _redPeldeTiaRewardReady
    fun redPeldeTiaFlow(): MutableSharedFlow<RedPackageRainRewardListReadyData> = _redPeldeTiaRewardReady
    val membersInfoFlow: MutableStateFlow<MembersInfoState> get() = _membersInfoState
    fun membersInfoFlow(): StateFlow<MembersInfoState> = _membersInfoState
    val cpApplyStatusFlow: MutableSharedFlow<ZalvonorCpApplyViewData> get() = _zalvonorCpApplyData
    fun zalvonorCpApplyFlow(): MutableSharedFlow<ZalvonorCpApplyViewData> = _zalvonorCpApplyData
    fun selfMicStateFlow(): StateFlow<Int> = _micCount
    val qiaomenFlow: MutableStateFlow<Int> get() = _seatCount
    fun qiaomenCountFlow(): StateFlow<Int> = _seatCount
    val applyJoinFamilyFlow: MutableStateFlow<Int> get() = _seatStateCount
    fun joinFamilyStateFlow(): StateFlow<Int> = _seatStateCount
    val heartClickFlow: MutableStateFlow<Int> get() = _redPacketCount
    fun twoMicRoomStateFlow(): StateFlow<Int> = _redPacketCount
    val findMaleOrFemaleFlow: MutableSharedFlow<MemberWrapper> get() = _memberWrapper
    fun findGuestDataFlow(): MutableSharedFlow<MemberWrapper> = _memberWrapper
    fun friendListStateFlow(): StateFlow<FriendListState> = _friendListState
    val midAutumnFlow: MutableStateFlow<MidAutumnInfoBean> get() = _midAutumnInfoState
    fun midAutumnInfoFlow(): StateFlow<MidAutumnInfoBean> = _midAutumnInfoState
    val midAutumnRewardFlow: MutableSharedFlow<MidAutumnInfoBean> get() = _midAutumnInfo
    val bannerActivityFlow: MutableSharedFlow<PublicLiveBannerActivityData> get() = _bannerActivityData
    fun bannerActivityFlow(): MutableSharedFlow<PublicLiveBannerActivityData> = _bannerActivityData
    fun bannerAdsFlow(): MutableSharedFlow<AdsBean> = _adsBean
    val twoActivityFlow: MutableSharedFlow<TwoActivityDada> get() = _twoActivityData
    fun twoActivityDialogFlow(): MutableSharedFlow<TwoActivityDada> = _twoActivityData
    fun familyTaskStatusFlow(): MutableSharedFlow<FamilyTaskStatus> = _familyTaskStatus
    val quickMatchFlow: MutableSharedFlow<DranoLorRoomMsg> get() = _roomMessage
    fun quickMatchProcessFlow(): MutableSharedFlow<DranoLorRoomMsg> = _roomMessage
    /**
     * A separate flow with no backing field behind it, and nothing in this class emits to it.
     */
    val checkCompleteTaskFlow: MutableSharedFlow<Any?> = MutableSharedFlow()

    companion object {
        // These helpers sit inside the class, so they can reach the private backing flows of the
        // given instance and hand out mutable access to them.
        fun rewardFlow(viewModel: PublicLiveViewModel): MutableSharedFlow<MidAutumnInfoBean> = viewModel._midAutumnInfo
        fun adsFlow(viewModel: PublicLiveViewModel): MutableSharedFlow<AdsBean> = viewModel._adsBean
        fun micSwitchFlow(viewModel: PublicLiveViewModel): MutableStateFlow<Int> = viewModel._micCount
        fun inviteFlow(viewModel: PublicLiveViewModel): MutableStateFlow<FriendListState> = viewModel._friendListState
    }

    /**
     * Built on first use, and that one repository serves every request this view model makes.
     */
    val repository by lazy { DranoLorRepository() }

    /**
     * On success this emits whether the payload was non-null; on failure it emits nothing, so
     * collectors are not told about failed requests.
     */
    fun fetchRoomInfo(roomId: Int?) {
        repository.fetchRoomInfoById(roomId) { success, t ->
            if (success) {
                viewModelScope.launch {
                    _boolEvent.emit(t != null)
                }
            }
        }
    }

    /**
     * Only a successful answer whose payload really is a TwoActivityDada is forwarded; any other
     * payload is dropped without a trace.
     */
    fun loadHomeRooms() {
        repository.fetchHomeRooms { success, data ->
            if (success && data is TwoActivityDada) {
                viewModelScope.launch {
                    _twoActivityData.emit(data)
                }
            }
        }
    }

    fun findMaleOrFemale(type: Int) {
        repository.fetchRoomMicList(type) { success, data ->
            if (success) {
                viewModelScope.launch {
                    // The type check runs inside the coroutine, so a successful answer with
                    // another payload type launches a coroutine that emits nothing.
                    if (data is MemberWrapper) {
                        _memberWrapper.emit(data)
                    }
                }
            }
        }
    }

    fun loadFamilyTaskStatus() {
        // The family id is compared as the string "0", so a null family and a family with id "0"
        // both skip the request.
        val family = AuthSession.member.family
        // only members of a real family (id other than 0) have family tasks
        if (family != null && family.id != "0") {
            repository.fetchCallConfig { success, data ->
                if (success && data is FamilyTaskStatus) {
                    viewModelScope.launch {
                        _familyTaskStatus.emit(data)
                    }
                }
            }
        }
    }

    fun checkFriendRoomState(
        operation: String?,
        isOwner: Boolean,
        room: Member?,
        onResult: (Boolean) -> Unit
    ) {
        // Only "join" and "invite" send a request, and onResult receives only the success flag.
        // Any other operation, including null, never calls onResult.
        when (operation) {
            "join" -> {
                repository.fetchRoomOwnerState(
                    isOwner,
                    room?.id
                ) { success, _ -> onResult(success) }
            }
            "invite" -> {
                repository.fetchFriendRoomState(
                    isOwner,
                    room?.id
                ) { success, _ -> onResult(success) }
            }
        }
    }

    fun loadMembersInfo(
        roomId: String?,
        userIds: List<String>?,
        micNum: Int
    ) {
        // Unlike most methods here, this emits on failure too, so the members state is always
        // replaced after an answer.
        repository.getMembersInfo(roomId, userIds, micNum) { success, data ->
            viewModelScope.launch {
                if (success && data is MembersInfoState) {
                    _membersInfoState.emit(data)
                } else {
                    // When the answer failed or was not a MembersInfoState, the payload is used as
                    // the member list if it is an ArrayList, or null otherwise. For example, a
                    // failure carrying a message String with micNum 3 emits MembersInfoState(null,
                    // 3).
                    _membersInfoState.emit(MembersInfoState(data as? ArrayList<DranoLorMember>, micNum))
                }
            }
        }
    }

    fun applyJoinFamily(room: DranoLorRoom?) {
        FamilyServiceProvider.familyService.applyJoinFamily(
            room?.id
        ) { success, data ->
            if (success) {
                viewModelScope.launch {
                    // The collector object is built with this view model and the payload and is
                    // invoked at once, only after a successful application.
                    ApplyJoinFamilyCollector(this@PublicLiveViewModel, data)()
                }
            }
        }
    }

    fun applyMicNum(roomId: String?, micNum: Int) {
        repository.applyMicNum(roomId, micNum) { success, message ->
            viewModelScope.launch {
                // The success flag goes out before the toast and the continuation, so boolEvent
                // collectors get it first whatever the outcome.
                _boolEvent.emit(success)
                if (!success) {
                    (message as? String)?.let {
                        ToastUtils.showToast(it)
                    }
                }
                // Always runs after the answer is handled, with an empty string standing in for a
                // null room id.
                ApplyMicNumContinuation(success, message, this@PublicLiveViewModel, roomId ?: "")()
            }
        }
    }

    /** A seat answer with code 4006: reloads these members' seats, so the room shows where they really sit. */
    fun showMicNumError(roomId: String?, userIds: List<String>?, micNum: Int) = loadMembersInfo(roomId, userIds, micNum)

    /** A mic switch answered with code 4006: reloads these members, so the room shows their real mic state. */
    fun notifyUsers(roomId: String?, userIds: List<String>?, micNum: Int) = loadMembersInfo(roomId, userIds, micNum)

    fun exitChatRoom(roomId: String?, callScene: String, callback: ((Boolean, Any?) -> Unit)?) {
        // A direct pass-through; a null callback means the result is not reported to anyone.
        repository.exitChatRoom(
            roomId, callScene, callback)
    }

    fun clearChatList(roomId: String?) {
        // The summary payload is ignored; a successful answer only signals the screen through a
        // true event to clear its chat list.
        repository.fetchRoomSummary(roomId) { success, data ->
            if (success) {
                viewModelScope.launch {
                    _clearChatList.emit(true)
                }
            }
        }
    }

    fun setRoomCategory(roomType: Int) {
        // Room types 24 and 20 get fixed tag values, and every other type gets tag ids of -1. For
        // example, roomType 20 sends tag_id 561 with rank 15.
        val category = when (roomType) {
            24 -> {
                PublicLiveCategoryBean().apply {
                    selected = true
                    tag_id = 557
                    rank = 4
                    tag_name = "cpdd"
                    tag_type_id = -1
                    // mode is set only for room types DranoLorRoom supports; otherwise it stays
                    // null.
                    mode = if (DranoLorRoom.supportedModes().contains(roomType)) {
                        roomType
                    } else null
                }
            }
            20 -> {
                PublicLiveCategoryBean().apply {
                    selected = true
                    tag_id = 561
                    rank = 15
                    tag_name = "王者开黑"
                    tag_type_id = 80
                    mode = if (DranoLorRoom.supportedModes().contains(roomType)) {
                        roomType
                    } else null
                }
            }
            else -> {
                PublicLiveCategoryBean().apply {
                    mode = if (DranoLorRoom.supportedModes().contains(roomType)) {
                        roomType
                    } else null
                    tag_type_id = -1
                    tag_id = -1
                }
            }
        }
        val request = PublicLiveEditBody().apply {
            // The room comes from DranoLorState rather than from a parameter, and a non-numeric
            // room id string becomes null.
            room_id = DranoLorState.currentRoom?.id?.toIntOrNull()
            title_theme = DranoLorState.currentRoom?.title_theme
            card_info = category
        }
        // The result is ignored, so a failed edit is never reported.
        repository.submitLiveEdit(
            request) { _, _ -> }
    }

    /**
     * 房间显示类型
     */
    fun fetchRoomShowType(
        roomId: String?,
        roomType: Int?,
        listener: ((Boolean, Any?) -> Unit)? = null
    ) {
        // With no listener the answer is discarded.
        repository.fetchRoomShowType(
            roomId,
            roomType
        ) { success, data -> listener?.invoke(success, data) }
    }

    /**
     * 切换麦位的接口
     */
    fun switchMic(roomId: String?, type: Int, peerId: String?) {
        LogFacade.info(TAG, "switchMic :: roomId = $roomId, type = $type, targetId = $peerId")
        // When the target is the current user, the request carries a null target, so the server
        // gets no separate id for self-actions.
        val targetUid = if (peerId == AuthSession.userId) null else peerId
        // Only type 1 (going on mic) is blocked while a mute is running. The toast shows whole
        // seconds by integer division, for example 12500 ms remaining shows 12s. Other types go
        // through while muted.
        if (type == 1 && MuteManager.getRemainingMuteMillis() > 0) {
            ToastUtils.showToast("您已被系统禁声，剩余${MuteManager.getRemainingMuteMillis() / 1000}s")
            return
        }
        repository.reportUser(roomId, type, targetUid) { success, data ->
            viewModelScope.launch {
                if (success) {
                    // Both branches call the same refresh, so the mic state is reloaded after any
                    // successful switch.
                    if (type == 1) {
                        //上麦
                        DranoLorState.micController?.refreshMicState()
                    } else {
                        //下麦
                        DranoLorState.micController?.refreshMicState()
                    }
                    ToastUtils.showToast("操作成功")
                    _boolEvent.emit(true)
                } else {
                    (data as? String)?.let { ToastUtils.showToast(it) }
                    _boolEvent.emit(false)
                }
                // Runs after the toast and the boolEvent emission in both outcomes, and receives
                // the target uid in two argument places.
                switchMicCoroutine(success, targetUid, this@PublicLiveViewModel, type, data, targetUid, roomId ?: "")
            }
        }
    }

    fun fetchRoomEntryStatus(roomId: String?, listener: (Boolean, Any?) -> Unit) {
        repository.fetchRoomEntryStatus(
            roomId
        ) { success, data -> listener(success, data) }
    }

    /**
     * 邀请上麦
     */
    fun handleInvitedMic(roomId: String?, type: Int, targetId: String?) {
        LogFacade.info(TAG, "handleInvitedMic :: roomId = $roomId, type = $type")
        // The answer is ignored, so the caller cannot tell whether the invitation was handled.
        repository.handleInvitedJoinRoom(
            roomId, type, targetId
        ) { _, _ -> }
    }


    fun handleInvitedMicNum(roomId: String?, type: Int, micNum: Int, mode: Int) {
        LogFacade.info(TAG, "handleInvitedMicNum :: roomId = $roomId, type = $type")
        repository.handleInvitedMicNum(
            roomId, type, micNum, mode
        ) { _, _ -> }
    }

    fun inviteFriend(body: DranoLorInviteFriendBody?) {
        // Only success emits true; a failed invite emits nothing.
        repository.inviteFriend(body) { success, data ->
            if (success) {
                viewModelScope.launch {
                    _boolEvent.emit(true)
                }
            }
        }
    }

    fun initWithRoomInfo(room: DranoLorRoom?) {
        // The mic state becomes 1 when the current user's mic is open and 0 otherwise. A null
        // room, or a room without the current user, emits nothing and leaves the previous value.
        room?.getMemberById(AuthSession.userId)?.let {
            viewModelScope.launch {
                _micCount.emit(if (it.isMicOpen) 1 else 0)
            }
        }
    }

    /**
     * banner活动信息
     */
    fun loadBannerActivityInfo(roomId: String?) {
        val appConfig = ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
        if (appConfig?.public_live_banner?.activity_banner_expand_switch != true) return
        // A null roomId gives null, which is not false, so it returns. A non-null id goes ahead
        // only when isNullish returns false.
        if (roomId?.isNullish() != false) return
        repository.fetchRoomTeamInfo(roomId) { success, data ->
            if (success && data is PublicLiveBannerActivityData) {
                viewModelScope.launch {
                    _bannerActivityData.emit(data)
                }
            }
        }
    }

    /**
     * 跳麦
     */
    fun jumpMicNum(roomId: String?, micNum: Int) {
        // The answer is ignored; the seat change is expected to show up through other updates.
        repository.jumpMicNum(roomId,
            micNum) { _, _ -> }
    }

    fun muteMic(roomId: String, type: Int, targetId: Int) {
        // The answer is ignored, so a failed mute is not reported here.
        repository.muteMic(
            roomId,
            type,
            targetId
        ) { _, _ -> }
    }

    /**
     * 加载广告
     */
    fun loadAppAds() {
        // A null ads bean is dropped, so only real beans reach the ads flow.
        AppAdManager.lunaWhisper { adsBean ->
            viewModelScope.launch {
                adsBean?.let { _adsBean.emit(it) }
            }
        }
    }

    fun lockMic(roomId: String?, mic_num: Int, operation: Int) {
        // Locking or unlocking depends on the operation value passed through; the answer is
        // ignored.
        repository.lockMic(
            roomId, mic_num, operation
        ) { _, _ -> }
    }

    fun fetchRoomRankList(roomId: Int?) {
        // The rank list payload is ignored; success only sends a true event.
        repository.fetchRoomRankList(roomId) { success, data ->
            if (success) {
                viewModelScope.launch {
                    _boolEvent.emit(true)
                }
            }
        }
    }

    fun sendChatMessage(msgBean: PublicLiveChatMsgBean) {
        // Sent without a callback, so this class never learns whether the message went out.
        repository.sendChatMessage(msgBean)
    }

    fun applyFollowRoom(
        roomId: String?,
        follow: Int,
        source: String?,
        callback: (Boolean, String?) -> Unit
    ) {
        // A null or empty room id fails at once with a message and sends no request.
        if (roomId.isNullOrEmpty()) {
            callback(false, "操作失败，请稍后重试")
        } else {
            val actualRoom = roomId
            val actionType = follow
            val sourceId = source
            // follow == 1 is sent as type 2, anything else as type 1
            val type = if (actionType == 1) 2 else 1
            val body = ApplyRequestBean().apply {
                target_id = actualRoom
                this.type = type
                // A source that is null or not numeric, such as "abc", sends room_id -1.
                room_id = sourceId?.toIntOrNull() ?: -1
                scene = "follow_room"
            }

            repository.applyJoinRequest(
                body
            ) { success, message -> callback(success, message as? String) }
        }
    }

    fun setRoomMode(roomId: String?, mode: Int) {
        repository.setRoomMode(
            roomId, mode
        ) { _, _ -> }
    }

    fun loadRedPeldeTia(roomId: Int?, isFirst: Boolean? = false, isFromRelive: Boolean? = false) {
        // The nullable flags are passed back in the event without change. A payload that is not
        // PeldeTiaMemberInfo becomes null inside the event instead of stopping the emission.
        repository.fetchRedPeldeTiaInfo(roomId) { success, data ->
            if (success) {
                viewModelScope.launch {
                    _redPeldeTiaInfoChanged.emit(RedPeldeTiaInfoChangedData(data as? PeldeTiaMemberInfo, isFirst, isFromRelive))
                }
            }
        }
    }

    fun loadPeldeTiaReward(roomId: Int?, isFirst: Boolean) {
        repository.fetchRedPeldeTiaRewardList(roomId) { success, data ->
            viewModelScope.launch {
                // On failure only a toast is shown and no event is emitted, so collectors wait
                // without an answer.
                if (success) {
                    _redPeldeTiaRewardReady.emit(RedPackageRainRewardListReadyData(data as? PeldeTiaRewardList, isFirst))
                } else {
                    ToastUtils.showToast("网络错误")

                }
            }
        }
    }

    fun checkPopToday(needPop: Boolean) {
        // The day key uses the device's default locale and clock, formatted as year-month-day.
        val todayKey =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // With needPop false nothing happens at all.
        if (needPop) {
            val itemCache =
                StorageManager.defaultStorage.getString("need_pop_today")
            // The stored value under "need_pop_today" counts only if it starts with today's key
            // and ends with "false"; only then does the method stop early. A value from another
            // day, or one not ending in "false", goes on to the request. No method in this class
            // writes this key.
            if (itemCache != null && itemCache.startsWith(todayKey)) {
                val popCache =
                    StorageManager.defaultStorage.getString("need_pop_today")
                if (popCache != null && popCache.endsWith("false")) {
                    return
                }
            }
            // In the default package the hot-list request is skipped, and elsewhere its answer is
            // ignored.
            if (!AppGlobals.isDefaultPackage()) {
                repository.fetchRoomHotList { _, _ -> }
            }

        }
    }

    fun setMicState(roomId: String?, targetId: Int, listener: (Boolean, Int?) -> Unit) {
        // A payload that is not an Int reaches the listener as null.
        repository.setMicState(
            roomId, targetId
        ) { success, data -> listener(success, data as? Int) }
    }

    fun requestCpApplyStatus(uid: String, isQuickAction: Boolean = false) {
        // The zalvonor CP request goes out only in mode 21, for a male user currently on mic.
        // Every path that does not emit clears hasShowZalvonorCpApplyDialog for this uid.
        if (DranoLorState.currentRoom?.mode == 21) {
            // A null mic controller gives null, which fails the == true check below, so the user
            // counts as not on mic.
            val isOnMic = DranoLorState.micController?.isCurrentUserOnMic()
            if (isOnMic == true && AuthSession.member.isMale) {
                if (uid.isBlank()) {
                    GiftConfig.logger.i(TAG, "requestCpApplyStatus targetId isBlank")
                    // A missing entry for the uid makes this reset do nothing, here and in the
                    // other reset branches.
                    DranoLorState.micStateMap[uid]?.hasShowZalvonorCpApplyDialog = false
                    return
                }
                repository.sendZalvonorCp(uid) { success, data ->
                    if (success && data is ZalvonorCpApplyViewData) {
                        viewModelScope.launch {
                            _zalvonorCpApplyData.emit(data)
                        }
                    } else {
                        DranoLorState.micStateMap[uid]?.hasShowZalvonorCpApplyDialog = false
                    }
                }
            } else {
                DranoLorState.micStateMap[uid]?.hasShowZalvonorCpApplyDialog = false
            }
        } else {
            DranoLorState.micStateMap[uid]?.hasShowZalvonorCpApplyDialog = false
        }
    }

    fun selectGamePKMember(roomId: String?, micNum: Int?, uid: String?, type: Int?, secId: String?) {
        repository.selectGamePKMember(
            roomId, micNum, uid, type,
            secId
        ) { _, _ -> }
    }

    fun loadMidAutumnInfo(roomId: String?) {
        // A null room id returns without emitting, so the previous mid-autumn state stays.
        if (roomId == null) return
        val appConfig = ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
        val switch = appConfig?.tt_ab_switch?.mid_autumn_switch ?: false
        // When the switch is off or missing, an empty bean is emitted so collectors drop any older
        // mid-autumn data.
        if (!switch) {
            viewModelScope.launch {
                _midAutumnInfoState.emit(MidAutumnInfoBean())
            }
            return
        }
        // A failed or wrongly typed answer emits nothing and keeps the previous state.
        repository.fetchRoomOnlineMembers(roomId) { success, data ->
            if (success && data is MidAutumnInfoBean) {
                viewModelScope.launch {
                    _midAutumnInfoState.emit(data)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only logs; requests already started keep their repository callbacks, and launches after
        // clearing do not run once viewModelScope is cancelled.
        GiftConfig.logger.i(TAG, "onCleared")
    }

    fun setRoomMicLimit(roomId: String?, openEnable: Int) {
        if (roomId == null) return
        repository.setRoomMicLimit(
            roomId,
            openEnable
        ) { success, data ->
            if (data is MidAutumnInfoBean) {
                viewModelScope.launch {
                    _midAutumnInfo.emit(data)
                }
            }
        }
    }

    fun responseHeartClick() {
        LogFacade.info(TAG, "responseHeartClick isSelfResponse:${DranoLorState.minimized}")
        // Only one heart response is sent while pkRunning is set. This method sets the flag on
        // success and never clears it.
        if (DranoLorState.pkRunning) return
        val room = DranoLorState.currentRoom
        // the last on-mic member other than the current user
        var peerId = ""
        // peerId ends up as the last on-mic member other than the current user, or "" if there is
        // none. Because forEach is inline, a member with a null id returns from the whole method
        // and no request is sent.
        room?.getMicMembers()?.forEach { member ->
            if (member.id != AuthSession.userId) {
                peerId = member.id ?: return
            }
        }
        val isSelfResponse = DranoLorState.minimized
        // Type 2 is sent when the room is minimized and 1 otherwise; isSelfResponse captures the
        // same flag before the request so the later event matches what was sent.
        val responseType = if (DranoLorState.minimized) 2 else 1
        val taskId = DranoLorState.taskInfo?.task_id
        repository.submitTaskCompletion(
            room?.id, peerId, responseType, taskId
        ) { success, data ->
            if (success) {
                LogFacade.info(TAG, "responseHeartClick onResponse isPeerResponse:$isSelfResponse")
                // On success pkRunning is set, so later calls return early. The captured flag then
                // goes out on the shared boolEvent stream.
                DranoLorState.pkRunning = true
                viewModelScope.launch { _boolEvent.emit(isSelfResponse) }
            } else {
                LogFacade.info(TAG, "responseHeartClick onFailed")
            }
        }
    }
}
