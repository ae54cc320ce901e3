package app.invite

import android.util.Log
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.api.pk.FamilyPkApi
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.HttpLauncher
import app.common.util.isNullish
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.family.SelvoFen
import app.dranolor.repository.LiveRoomApi
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import behavior.BehaviorTrackService
import com.cydanix.core.common.data.zalvonor.ZalvonorSendCpBean
import com.cydanix.dranolor.dranolor_api.bean.ApplyRequestBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorInviteFriendBody
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditBody
import com.daltavia.core.common.api.ApiResult
import schedulers.TextHighlighter
import okhttp3.MultipartBody
import java.util.ArrayList
import java.util.UUID

/**
 * Each method gets a Retrofit service from RetrofitProvider, builds one call and hands it to
 * HttpLauncher together with a per-endpoint builder. Results come back through callback(success,
 * result). Several builders are given this repository as well.
 */
class DranoLorRepository : LiveRoomApi {
    /**
     * Used as the log tag for every LogFacade line in this class.
     */
    private val className: String = DranoLorRepository::class.java.simpleName
    /**
     * Acts as a single-flight gate for getMembersInfo: true means no members request is pending.
     * It starts true so that the first call goes through.
     */
    private var membersInfoRequestEnd = true

    override fun sendChatMessage(
        msgBean: PublicLiveChatMsgBean,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(className, "sendChatMessage :: ")
        val call = RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .sendChatMsg(msgBean)
        // Outside a run block, `this` is the repository itself, which the config receives along
        // with the callback.
        HttpLauncher.enqueue(call, builder = PublicChatRequestConfig(callback, this))
    }

    override fun sendGift(
        gift_id: Int?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(DranoLorApi::class.java)
                .getGiftInfo(gift_id), builder = GiftRequest(callback, this)
        )
    }

    override fun getRoomStatus(callback: ((success: Boolean, result: Any?) -> Unit)?) {
        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(DranoLorApi::class.java)
                .getRoomBackgroundInfo(),
            builder = PublicLiveBackgroundRequestBlock(callback, this)
        )
    }

    override fun getRoomDetail(roomID: String?, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        val call = RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .transferFamily(roomID)
        HttpLauncher.enqueue(call, builder = MicRequestBlock(callback))
    }

    override fun setMicState(
        roomID: String?,
        micState: Int,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        // run makes the built call `this`, so it can be handed to HttpLauncher directly.
        RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).switchTrainingMode(roomID, micState).run {
            HttpLauncher.enqueue(this, builder = RoomRequest(callback))
        }
    }

    override fun kickOutRoom(
        roomID: String?,
        memberID: String?,
        kickOutRoomType: String?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(className, "kickOutRoom :: roomId = $roomID，" + " targetId = $memberID")
        RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .goOutRoom(roomID, memberID, kickOutRoomType)
            ?.run {
                // Inside run, `this` is the Retrofit call. The builder needs
                // this@DranoLorRepository to get the repository instead of the call.
                HttpLauncher.enqueue(this, builder = KickOutRoomRequestBlock(callback, this@DranoLorRepository))
            }
    }

    override fun sayHi(roomMode: Int, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(DranoLorApi::class.java)
                .sayHi(roomMode),
            builder = SayHiRequestBlock(callback, this)
        )
    }

    override fun muteMic(
        roomId: String,
        muteMicState: Int,
        memberID: Int,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        // This logs through android.util.Log under the tag "wssObserver" rather than LogFacade, so
        // it shows under that tag instead of className.
        Log.i("wssObserver", "setMicNature:" + roomId + " state:" + muteMicState
                + " mic_num:" + memberID)
        RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).setMicNature(
            roomId, muteMicState, memberID
        )?.run {
            // memberID and muteMicState go to the builder along with the callback, so the result
            // can be applied to that seat.
            HttpLauncher.enqueue(this, builder = MuteMicRequest(callback, memberID, muteMicState, this@DranoLorRepository))
        }
    }

    override fun reportUser(
        roomID: String?,
        reportState: Int,
        memberID: String?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(className, "switchMic :: roomId = $roomID, type = $reportState, targetId = $memberID")
        // A trace id already stored in DranoLorState.lastOpUid is reused so that this click
        // joins that trace. Otherwise a fresh random UUID is used, so the event always carries an
        // id.
        val traceId = DranoLorState.lastOpUid ?: UUID.randomUUID().toString()
        BehaviorTrackService.trackEvent(
            "live",
            "click-mic-button",
            traceId,
            ClickMicTrackBlock(reportState)
        )
        RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .switchMic(roomID, reportState, memberID)?.run {
                HttpLauncher.enqueue(
                    call = this,
                    builder = SwitchMicRequestBlock(callback, this@DranoLorRepository, roomID, memberID, reportState)
                )
            }
    }

    override fun sendGameAction(
        action: Int,
        micNum: Int,
        one_id: String,
        other_id: String,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        HttpLauncher.enqueue(
            builder = AllRelationRequest(callback, repo = this),
            call = RetrofitProvider.instance
                .getInstanceForClass(DranoLorApi::class.java)
                .getRelationAll(action, micNum, one_id, other_id)
        )
    }

    override fun selectGamePKMember(
        roomId: String?,
        mic_num: Int?,
        uid: String?,
        ope: Int?,
        unique_id: String?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(className, "selectGamePKMember :: roomId = $roomId, mic_num = $mic_num")
        RetrofitProvider.instance
            .getInstanceForClass(FamilyPkApi::class.java)
            .selectionUsers(roomId, mic_num, uid, ope, unique_id)?.run {
                HttpLauncher.enqueue(call = this, builder = PkMemberRequest(callback, this@DranoLorRepository))
            }
    }

    override fun applyMicNum(
        roomID: String?,
        targetMicNum: Int,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(className, "applyMicNum :: roomId = $roomID, mic_num = $targetMicNum")
        // A null roomID is not stopped here and still reaches applyMic. Only a non-null id that
        // isNullish() accepts returns early, and in that case the callback is never invoked.
        if (roomID != null && roomID.isNullish()) return
        // The fixed 1 is passed along with targetMicNum to applyMic.
        RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .applyMic(roomID, 1, targetMicNum)
            ?.run {
                // roomID and targetMicNum are passed to the builder so the response can be matched
                // to the requested seat.
                HttpLauncher.enqueue(this, builder = UpMicRequest(callback, this@DranoLorRepository, roomID, targetMicNum))
            }
    }

    override fun inviteMicNum(
        roomID: String?,
        memberID: String?,
        targetMicNum: Int,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .inviteMic(roomID, memberID, targetMicNum)
            ?.run { HttpLauncher.enqueue(this, builder = StringRequest(callback, targetMicNum, memberID)) }
    }

    override fun uploadRoomImages(
        room_id: String?,
        id: Int?,
        images: ArrayList<MultipartBody.Part>?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        // This goes through enqueueResponse rather than enqueue, passing false as its second
        // argument, because the images are sent as multipart parts.
        HttpLauncher.enqueueResponse(
            RetrofitProvider.instance
                .getInstanceForClass(DranoLorApi::class.java)
                .exchangeBackground(room_id, id, images),
            false,
            builder = ExchangeBgRequest(callback, this)
        )
    }

    override fun banMicOnRoom(roomID: String?, memberID: String?, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        LogFacade.info(className, "banMicOnRoom :: roomId = $roomID，" + " targetId = $memberID")
        RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .setUserBanMicStatus(roomID, memberID)
            ?.run { HttpLauncher.enqueue(this, builder = BanMicRequest(callback, this@DranoLorRepository)) }
    }

    override fun exitMic(roomID: String?, memberID: String?, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        LogFacade.info(className, "exitMic :: roomId = $roomID, targetId = $memberID")
        RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .micOff(roomID, memberID)
            ?.run { HttpLauncher.enqueue(this, builder = DownMicRequest(callback, this@DranoLorRepository, roomID, memberID)) }
    }

    override fun queryRoomMembers(
        room_id: String?,
        id: Int?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        val call = RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .changeBackground(room_id, id)
        HttpLauncher.enqueue(call, builder = ChainedRequestSetup(callback, this))
    }

    fun fetchRoomSummary(roomID: String?, cb: ((success: Boolean, result: Any?) -> Unit)?) {
        val call = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            .clearScreenMsg(roomID)
        HttpLauncher.enqueue(call, builder = RequestSetupAlt(cb))
    }

    fun fetchRoomShowType(
        roomId: String?,
        showType: Int?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(DranoLorApi::class.java)
                .switchShowType(roomId, showType), builder = RequestSetup(callback)
        )
    }

    fun fetchCallConfig(callback: ((success: Boolean, result: Any?) -> Unit)?) {
        val call = RetrofitProvider.instance.getInstanceForClass(SelvoFen::class.java).getTaskStatus()
        HttpLauncher.enqueue(call, builder = FamilyStatusRequest(callback))
    }

    fun exitChatRoom(
        roomID: String?,
        callScene: String,
        cb: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(className, "exitChatRoom :: ")
        // Records which object asked to quit, so the quit_room log lines can be traced back to
        // this path.
        LogFacade.info(className, "quit_room::from " + this + "#exitDranoLorRoom")
        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(DranoLorApi::class.java)
                .quitRoom(roomID, callScene),
            builder = ExitRoomRequest(cb, this, roomID, callScene)
        )
    }

    fun submitLiveEdit(
        apply: PublicLiveEditBody,
        cb: ((success: Boolean, result: String?) -> Unit)
    ) {
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).editRoom(apply),
            builder = EditRoomRequestBlock(cb)
        )
    }

    fun fetchDranoLorRoom(
        body: DranoLorRoomBody,
        complete: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        // The whole body is logged through its toString, on its own line after the method name.
        LogFacade.info(className, "fetchDranoLorRoom ::\nbody = $body")
        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(DranoLorApi::class.java)
                .joinRoom(body),
            builder = DranoLorRoomRequest(complete, this)
        )
    }

    fun fetchRedPeldeTiaRewardList(
        roomId: Int?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(className, "fetchRedPeldeTiaRewardList ::\nroomId = $roomId")
        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(DranoLorApi::class.java)
                .grabRedPeldeTia(roomId),
            builder = PeldeTiaRewardRequest(callback)
        )
    }

    fun fetchRedPeldeTiaInfo(
        roomId: Int?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(className, "fetchRedPeldeTiaInfo ::\nroomId = $roomId")
        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(DranoLorApi::class.java)
                .getRedPeldeTiaInfo(roomId),
            builder = PeldeTiaMemberRequest(callback)
        )
    }

    fun fetchRoomMicList(
        curPage: Int,
        complete: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).getHiUserList(curPage),
            builder = MemberWrapperRequest(complete, this)
        )
    }

    fun getMembersInfo(
        roomID: String?,
        uidList: List<String>?,
        curPage: Int,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(
            className, "getMembersInfo :: roomId = $roomID"
                    + ", type= " + curPage
                    + ", mMembersInfoRequestEnd = " + membersInfoRequestEnd
                    + "\nuids = " + uidList
        )
        // When a members request is still outstanding, this returns at once and the callback is
        // never called, so a second caller gets no result at all rather than an error.
        if (!membersInfoRequestEnd) return
        // The flag is cleared before the call is built and sent. Within this class it is only ever
        // set to false; the three handlers below each receive this repository.
        membersInfoRequestEnd = false
        // If getMembersInfo returns null, the ?.run body is skipped. Nothing is enqueued and the
        // callback is not called.
        RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .getMembersInfo(roomID, uidList, curPage)
            ?.run {
                // This uses the block form of enqueue: success, API error and transport failure
                // each get their own handler. All three receive the repository and the caller's
                // callback.
                HttpLauncher.enqueue(this) {
                    onSuccess = MembersInfoSuccess(this@DranoLorRepository, callback)
                    onError = MembersInfoApiError(this@DranoLorRepository, callback)
                    onFailure = MembersInfoFailure(this@DranoLorRepository, callback)
                }
            }
    }

    fun fetchRoomOnlineMembers(roomId: String, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        val call = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            .getStarLeagueInfo(roomId)
        HttpLauncher.enqueue(call, builder = MidAutumnRequest(callback))
    }

    fun handleInvitedJoinRoom(
        roomId: String?,
        flag: Int,
        targetId: String?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(className, "handleInvitedJoinRoom :: roomId = $roomId, type = $flag")
        val call = RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .replyInviteJoin(roomId, flag, targetId)
        // A null call means no request is sent and the callback is never invoked. The ?.run blocks
        // elsewhere in this class behave the same way.
        if (call != null) HttpLauncher.enqueue(call, builder = InviteRequestBuilder(callback, this))
    }

    fun fetchRoomInfoById(room_id: Int?, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        // room_id is an Int?, and Kotlin's toString() on a null receiver yields the text "null". A
        // missing id is therefore sent as that string, not omitted.
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).processTaskRelation(room_id.toString()),
            builder = RoomMsgRequest(callback, this)
        )
    }

    fun fetchHomeRooms(callback: ((success: Boolean, result: Any?) -> Unit)?) {
        val call = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            .getPopActivity()
        HttpLauncher.enqueue(call, builder = TwoActivityRequest(callback))
    }

    fun fetchFriendRoomState(
        state: Boolean,
        roomId: String?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        // true sends inviteGroupTarget with ObjectInviteRequestBuilder. false sends refuseGroup
        // with the same roomId and a different builder.
        if (state) {
            HttpLauncher.enqueue(
                RetrofitProvider.instance
                    .getInstanceForClass(DranoLorApi::class.java)
                    .inviteGroupTarget(roomId), builder = ObjectInviteRequestBuilder(callback, this)
            )
        } else {
            HttpLauncher.enqueue(
                RetrofitProvider.instance
                    .getInstanceForClass(DranoLorApi::class.java)
                    .refuseGroup(roomId), builder = ObjectRequest(callback, this)
            )
        }
    }

    fun handleInvitedMicNum(
        roomID: String?,
        flag: Int,
        targetMicNum: Int,
        oldMicNum: Int,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(className, "handleInvitedMicNum :: roomId = $roomID, type = $flag")
        val call = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).handleMicInvite(
            roomID, flag, targetMicNum, oldMicNum
        )
        call?.run {
            // oldMicNum and flag are handed to the builder as well as the request, so the result
            // can be handled against the seat held before the invite.
            HttpLauncher.enqueue(this, builder = InviteMicRequest(callback, oldMicNum, flag, this@DranoLorRepository))
        }
    }

    fun fetchRoomOwnerState(
        state: Boolean,
        targetId: String?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        // true sends joinGroupTarget. false sends refuseGroup, the same endpoint
        // fetchFriendRoomState uses, but this time with targetId.
        if (state) {
            HttpLauncher.enqueue(
                RetrofitProvider.instance
                    .getInstanceForClass(DranoLorApi::class.java)
                    .joinGroupTarget(targetId), builder = InviteCallRequest(callback, this)
            )
        } else {
            HttpLauncher.enqueue(
                RetrofitProvider.instance
                    .getInstanceForClass(DranoLorApi::class.java)
                    .refuseGroup(targetId), builder = PlainObjectRequest(callback, this)
            )
        }
    }

    fun inviteFriend(
        body: DranoLorInviteFriendBody?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(className, "inviteFriend :: body$body")
        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(DranoLorApi::class.java)
                .inviteJoinRoom(body),
            builder = LoggingInviteRequestBuilder(callback, this)
        )
    }

    /**
     * The callback always receives (false, ApiResult), even when t is null. In that case
     * result.error is left at whatever ApiResult starts with, and no toast is shown.
     */
    fun handleFailureResult(callback: ((success: Boolean, result: Any?) -> Unit)?, t: Throwable?) {
        val result = ApiResult()
        t?.run {
            // The throwable is turned into user-facing text using the application context, because
            // the repository holds no Activity.
            result.error = ApiErrorHandler.handleException(AppGlobals.getAppContext(), this)
            // A toast appears only when the mapped text is not nullish, so an empty message never
            // shows a blank toast.
            if (!result.error.isNullish()) {
                ToastUtils.showText(result.error)
            }
        }
        LogFacade.info(className, "handlerFailureResult ::\nresult = $result")
        callback?.invoke(false, result)
    }

    fun jumpMicNum(roomID: String?, targetMicNum: Int, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        LogFacade.info(className, "jumpMicNum :: roomId = $roomID, mic_num = $targetMicNum")
        RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).jumpMic(
            roomID, targetMicNum
        )?.run { HttpLauncher.enqueue(this, builder = JumpMicRequestBlock(callback, targetMicNum, this@DranoLorRepository)) }
    }

    fun fetchRoomTeamInfo(roomId: String, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        val call = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            .getActivityBanner(roomId)
        HttpLauncher.enqueue(call, builder = PublicLiveBannerRequestBlock(callback))
    }

    fun fetchRoomBanList(roomID: String?, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        val call = RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .refreshRoomToken(roomID)
        HttpLauncher.enqueue(call, builder = DranoLorTokenRequest(callback, this))
    }

    fun lockMic(
        roomID: String?,
        lockMicType: Int,
        lockMicNum: Int,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(className, "lockMic :: roomId = $roomID, type = $lockMicType, mic_num = $lockMicNum")
        RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .lockMic(roomID, lockMicType, lockMicNum)
            ?.run {
                // lockMicNum and lockMicType go to the builder so the result can be applied to
                // that seat and action.
                HttpLauncher.enqueue(this, builder = MicLockRequest(callback, lockMicNum, lockMicType, this@DranoLorRepository))
            }
    }

    fun fetchRoomRankList(room_id: Int?, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        // As in fetchRoomInfoById, a null room_id is sent as the string "null".
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).getKnockDoorList(room_id.toString()),
            builder = QiaomenMembersRequestBlock(callback, this)
        )
    }

    fun fetchRoomHotList(callback: ((success: Boolean, result: Any?) -> Unit)?) {
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).getPopBoss(),
            builder = PopBossRequestConfig(callback)
        )
    }

    fun applyJoinRequest(request: ApplyRequestBean, cb: ((success: Boolean, result: Any?) -> Unit)?) {
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).followRelation(request),
            builder = IntegerRequestConfig(cb, this)
        )
    }

    fun submitTaskCompletion(
        id: String?,
        target: String,
        type: Int,
        taskId: Int?,
        cb: ((success: Boolean, result: String?) -> Unit)
    ) {
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
                .consummateHeartRound(id, target, type, taskId),
            builder = HeartRequestConfig(cb)
        )
    }

    fun setRoomMicLimit(roomId: String, micLimit: Int, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).claimStarLeagueReward(roomId, micLimit),
            builder = MidAutumnRequestBlock(callback)
        )
    }

    /**
     * The event is sent only when AnalyticsSdk can supply an AnalyticsTracker; otherwise the call
     * does nothing. code and message default to "", so they are left out of the event unless the
     * caller provides them. For example, trackApiEvent("12", "join", false, "500") sends
     * event_type, content_type, room_id, success and error, but no message.
     */
    fun trackApiEvent(roomID: String, contentType: String, success: Boolean, code: String = "", message: String = "") {
        val service = AnalyticsSdk.getService(AnalyticsTracker::class.java)
        service?.run {
            AnalyticsEvent("app_event_live").apply {
                put("event_type", "api")
                put("content_type", contentType)
                put("room_id", roomID)
                put("success", success)
                // Keys are added only for non-nullish values, so empty strings never reach the
                // analytics backend.
                if (!code.isNullish()) put("error", code)
                if (!message.isNullish()) put("message", message)
                track(this)
            }
        }
    }

    fun setRoomMode(roomID: String?, audioParam: Int, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        LogFacade.info(className, "setRoomMode :: roomId = $roomID, mode = $audioParam")
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).changeRoomMode(roomID, audioParam),
            builder = SetRoomModeRequestBlock(callback, this)
        )
    }

    fun fetchRoomEntryStatus(roomID: String?, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).switchProjectionLive(
                roomID, 2
            ), builder = ShareScreenRequest(callback)
        )
    }

    fun sendZalvonorCp(targetId: String, cb: ((success: Boolean, result: ZalvonorSendCpBean?) -> Unit)) {
        val flowable = RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .getZalvonorCp(targetId)

        // The Flowable is observed on the scheduler returned by TextHighlighter.mainThread(), and
        // ZalvonorSendCpObserver then forwards the outcome to cb. Unlike the other methods, this
        // one does not go through HttpLauncher.
        flowable.observeOn(TextHighlighter.mainThread())
            .subscribe(ZalvonorSendCpObserver(cb))
    }
}
