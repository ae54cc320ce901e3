/*
 * Routes the live-room feature's requests. Most public methods take a Route and read its
 * parameters. Some answer from the shared room state in FriendLiveGlobalHolder, NavigatorHolder
 * and the float view manager; others start a Retrofit request and then show a dialog or open
 * another route. Entering a room runs through enterDranoLorRoom, which may first leave the current
 * room through exitIfInRoom and then hands the parameters to realJoinRoom; realJoinRoom sets
 * isJoining to true before its join request. Methods that return a RouteResult return it at once
 * and post the value later from a request or dialog callback, so callers must observe it rather
 * than read it straight away. initialize registers the observers, the network receiver and this
 * object's event bus subscription, logout unregisters the observers and the network receiver and
 * tears down the room UI, and the nested classes are reusable blocks that fill in the success,
 * error and failure handlers of a ResponseCallbacks.
 */
package com.cydanix.dranolor.dranolor_api

import app.tracking3.AnalyticsTrackerHolder as IAnalyticsService
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.api.room.DranoLorApi as FriendLiveApi
import apm.ApmTracker
import cache.RoomCacheManager
import com.google.gson.reflect.TypeToken
import com.fennevik.ktv.ApplauseGiftHelper
import com.fennevik.ktv.KtvManager
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.GameMatchExtras
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.live.WebRoomData
import com.cydanix.core.common.data.member.CpInfo
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.bean.ApplyRequestBean
import com.cydanix.dranolor.dranolor_api.net.NetworkReceiverRegistry
import com.cydanix.dranolor.dranolor_api.net.NetworkStateCallback
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.cydanix.dranolor.dranolor_api.bean.MatchResultBean
import com.cydanix.dranolor.dranolor_api.dialog.ConfessionSendData
import com.cydanix.dranolor.dranolor_api.dialog.DranoLorRoomCommonDialog
import com.cydanix.dranolor.dranolor_api.dialog.HandHoldApplyDialog
import com.cydanix.dranolor.dranolor_api.dialog.NoviceRedPackageWithdrawDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddCpDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddPlaymateDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveConfessionSendDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveCreateRoomUnPermissionDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveInputPwdOrQmDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLivePushNoRoomDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveReceiveConfessionCardDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveStartCpPkMatchDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveWeddingReserveDialog
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.NativeCpSpaceDialog
import com.cydanix.dranolor.dranolor_api.gamematch.GMMatchingManager
import com.cydanix.dranolor.dranolor_api.gamematch.dialog.MemberPlayGameInfoDialog
import com.cydanix.dranolor.dranolor_api.match.FindCpMatchingFragment
import com.cydanix.dranolor.dranolor_api.pk.dialog.PKLeagueNonPunishDialog
import com.cydanix.dranolor.dranolor_api.view.PublicLiveLeagueTenMicContainer
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.core.rtc.service.RtcServiceImpl
import com.daltavia.core.uikit.component.UiKitDialogFactory
import com.daltavia.feature.webview.ui.WebViewDialogFragment
import app.common3.ToastUtils
import app.config6.ConfigManager as AppConfigManager
import app.event2.ConversationSyncEvent as ConversationEvent
import app.event2.TabSelectEvent as TabSwitchEvent
import app.event.bus.EventBusProxy as EventBusManager
import app.event.bus.EventBusProxy as EventBusUtil
import eventbus.ShowLoadingEvent
import floatevent.FloatLifecycleEvent
import quadelio.OpenQuadeLioEvent
import app.live.room.AppBrand as AppSource
import app.live.room.PlayPanelType as GiftBoxType
import holder.FriendLiveGlobalHolder
import java.lang.reflect.Type
import java.util.UUID
import app.log6.LogFacade
import dranolor.room.DranoLorFloatHelper as FloatViewManager
import dranolor.room.MicRedPacketManager
import dranolor.room.PushNotifier
import dranolor.room.RalrirelFriendCache
import manager.WaitingListManager
import app.tracking3.AnalyticsRegistry as ModuleServices
import app.dranolor.dialog.Navigator
import network.request
import permission.PermissionChecker
import prefs.PrefUtils
import app.invite.DranoLorRepository
import app.family.role.FamilyRoleTable as RoleMapper
import roomevent.CloseRoomEvent
import app.route2.Route
import router.Router
import app.rtc.types.RtcProvider as RtcEngineType
import io.reactivex.android.schedulers.AndroidSchedulers
import app.session.AuthSession
import app.dranolor.mic.RoomEventTracker
import app.dranolor.mic.RoomModeMapper
import app.dranolor.mic.ShowRoomTracker
import org.greenrobot.eventbus.Subscribe
import app.task3.Threads
import app.tracking3.TrackEvent
import app.util.StringUtils as StringUtil
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveCreateRoomCheckBean
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.component.ButtonDialogApi
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import app.dranolor.callback.DranoLorRoomView
import app.common.request.ResponseCallbacks
import app.common.request.ApiErrorHandler
import app.common.request.HttpLauncher
import app.common3.AppGlobals
import app.logging.LogManager
import app.logging.sink.LogWriter
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.uikit.component.DialogFactory
import result.LiveResult
import com.cydanix.dranolor.dranolor_api.bean.MatchResultWrapper
import app.event.bus.ShowEvent
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.dranolor.dranolor_api.bean.BeneCardInfo
import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData
import kotlin.jvm.internal.Ref
import event.JoinRoomFailedEvent as RoomRequestFailedEvent
import app.dranolor.mic.LiveTrackReporter
import callback.CompletionCallback
import ref.ValueRef
import retrofit2.Call
import app.router.config.RequestBuilder
import result.LiveResult as RouteResult
import app.api4.RetrofitProvider
import app.event.bus.EventBusProxy
import app.event.bus.FlowEventBus
import app.storage2.StorageManager

object DranoLorModule {

    /**
     * Log tag for the module's log lines, also used by nested callbacks such as ExitRoomTask and
     * MatchRoomCallback.
     */
    val TAG: String = "DranoLorModule"

    /**
     * Join-in-flight guard. realJoinRoom sets it to true before sending the join, and setJoining
     * writes it from outside. enterDranoLorRoom, quickMatch, matchByRoomMode, joinIntimateRoom,
     * joinIntimateRoomByParams and joinPublicLive return without effect while it is true, so a
     * repeated request does not start a second join through these entry points.
     */
    private var isJoining = false

    /** come_from handed back once matching gives up after too many tries */
    private var matchComeFrom: String? = null

    @JvmStatic
    var isVisible = false

    @JvmStatic
    var isPending = false

    @JvmStatic
    var isInitialized = false

    /** The module itself, for callers that reach it through instance. */
    @JvmStatic
    val instance: DranoLorModule
        get() = this

    /** come_from of the latest match response */
    private var comeFrom: String? = ""

    /**
     * Read only through canShowCpGiftPackage; setNewRegister writes it from outside.
     */
    private var newRegister = false

    /**
     * Setting it to true makes canShowCpGiftPackage return false. It is plain object state and is
     * not persisted, so a new process starts at false again.
     */
    private var cpGiftPackageDialogShown = false

    /**
     * Writes the join guard directly. realJoinRoom only ever sets it to true, so another place
     * must call this with false once a join ends, or every later join attempt through this object
     * is refused.
     */
    @JvmStatic
    fun setJoining(joining: Boolean) {
        isJoining = joining
    }

    @JvmStatic
    fun setNewRegister(value: Boolean) {
        newRegister = value
    }

    @JvmStatic
    fun setCpGiftPackageDialogShown(value: Boolean) {
        cpGiftPackageDialogShown = value
    }

    /** The CP gift package dialog shows once, to a newly registered member. */
    @JvmStatic
    fun canShowCpGiftPackage(): Boolean = newRegister && !cpGiftPackageDialogShown


    /**
     * Sign-out teardown, roughly the reverse of initialize. The observers and the network receiver
     * go first, then the minimized room view and the KTV and applause state. Last, the room page
     * found by its class-name tag is told to exit with the reason "logout". That exit is skipped
     * when there is no fragment manager or no such fragment, and the safe cast ignores a fragment
     * that is not a DranoLorRoomView.
     */
    @JvmStatic
    fun logout(context: Context) {
        DranoLorObserver.unregister()
        NetworkReceiverRegistry.unregister(context)
        val floatViewManager = FloatViewManager
        // Checks isFloatViewExist rather than isFloatViewShowing, so a float view that was created
        // but is hidden is dismissed too.
        if (floatViewManager.isFloatViewExist()) {
            floatViewManager.dismissFloatView(false)
        }
        KtvManager.clearKtvPresenter()
        ApplauseGiftHelper.destroy()
        val manager: FragmentManager? = NavigatorHolder.fragmentManager
        val fragment = manager?.findFragmentByTag(PublicLiveFragment::class.java.name)
        if (fragment != null) {
            (fragment as? DranoLorRoomView)?.exitRoom(true, false, "logout")
        }
        isInitialized = false
    }

    /**
     * Releases the RTC engine under the given source label, along with the KTV and applause
     * helpers. Unlike logout, it leaves the room page, the float view and the registrations in
     * place.
     */
    @JvmStatic
    fun destroyDranoLor(source: String) {
        RtcService.destroy(source)
        KtvManager.clearKtvPresenter()
        ApplauseGiftHelper.destroy()
    }

    /**
     * Must run before the routes here rely on events or caches. receiveFloatLifecycleEvent only
     * receives events after EventBusManager.register(this), and the push notifier, the friend
     * cache and the room cache are started here.
     */
    @JvmStatic
    fun initialize(context: Context) {
        LogFacade.d(TAG, "initialize :: $context")
        DranoLorObserver.register()
        // A network that comes back after a loss rebuilds the socket (WssClient).
        NetworkReceiverRegistry.register(context, NetworkStateCallback(context))
        PushNotifier.init()
        // The friend list the profile page posts (FriendListHolder) keeps the room's friend cache current.
        RalrirelFriendCache.registerEventBus()
        // Registers this object so that its @Subscribe method receiveFloatLifecycleEvent gets
        // FloatLifecycleEvent posts.
        EventBusManager.register(this)
        RoomCacheManager.initialize()
    }

    /**
     * Asks the server to open an activity hall, but only when the current user owns the current
     * room and that room is a league or hall room. showType is 29 when the route's from is
     * "birthday" and 27 otherwise. For example, book_id "12" from "birthday" in room "305" sends
     * openActivityHall("305", 29, 12). A missing or non-numeric book_id or room id becomes 0, no
     * request is sent, and the response is ignored in every case.
     */
    fun openActivityHall(requireRoute: Route) {
        val bookId = requireRoute.getString("book_id")?.toIntOrNull() ?: 0
        val showType = if (requireRoute.getString("from") == "birthday") 29 else 27
        val holder = FriendLiveGlobalHolder
        if (holder.roomInfo?.checkIsOwner(AuthSession.getMemberId()) == true) {
            if (holder.roomInfo?.isLeagueRoom() != true && holder.roomInfo?.isHallRoom() != true) {
                return
            }
            // A room with show_type 16 is refused with a toast before any request is sent.
            if (holder.roomInfo?.show_type == 16) {
                ToastUtils.show("\u5047\u88c5CP\u6d3b\u52a8\u8fdb\u884c\u4e2d\uff0c\u4e0d\u80fd\u5f00\u542f\u6d3b\u52a8\u5927\u5385")
                return
            }
            val roomId = holder.roomInfo?.id?.toIntOrNull() ?: 0
            if (roomId != 0 && bookId != 0) {
                RetrofitProvider.getService(FriendLiveApi::class.java)
                    .openActivityHall(roomId.toString(), showType, bookId)
                    .request { }
            }
        }
    }

    /**
     * The callback runs only on a successful response. No error or failure handler is set here, so
     * on those outcomes the caller hears nothing.
     */
    fun checkCreateRoomPermission(callback: () -> Unit) {
        RetrofitProvider.getService(FriendLiveApi::class.java).checkCreateRoomPermission().request {
            onSuccess { callback() }
        }
    }

    /**
     * With both values present, the callback waits for a successful mode switch and is not run on
     * error or failure. With either value missing, it runs at once and no request is sent.
     * SwitchRoomDialogBuilder and EnterRoomTask pass an OpenDranoLorRoute, so the room opens only
     * after the mode change succeeds.
     */
    private fun switchRoomMode(roomId: Int?, mode: Int?, callback: () -> Unit) {
        if (roomId != null && mode != null) {
            RetrofitProvider.getService(FriendLiveApi::class.java).switchRoomMode(roomId.toString(), mode).request {
                onSuccess { callback() }
            }
            return
        }
        callback()
    }

    /**
     * Returns true when the member with member_id is on a mic. Otherwise it returns false outside
     * mode 100 rooms. In a mode 100 room, an off-mic member still counts as available, and a
     * member missing from member_list counts only when the config flag skip_mic_check is true. For
     * example, in mode 100 an absent member gives false with the flag off and true with it on.
     */
    fun isMemberAvailable(requireRoute: Route): Boolean {
        val memberId = requireRoute.getString("member_id") ?: ""
        val member: DranoLorMember? =
            FriendLiveGlobalHolder.roomInfo?.member_list?.firstOrNull { it.member_id == memberId }
        val configuration = AppConfigManager.getConfig().get() as AppConfiguration?
        val skipMicCheck = configuration?.tryst2_activity_config?.skip_mic_check == true
        var available = true
        if (member?.isInMic() != true) {
            val isTrystRoom = FriendLiveGlobalHolder.roomInfo?.mode == 100
            // Kotlin binds && tighter than ||, so this reads !isTrystRoom || (!skipMicCheck &&
            // member == null).
            if (!isTrystRoom || !skipMicCheck && member == null) {
                available = false
            }
        }
        return available
    }

    /**
     * True when target_id matches a member of the current room; false when there is no room.
     */
    fun isMemberInRoom(requireRoute: Route): Boolean {
        val targetId = requireRoute.getString("target_id")
        return FriendLiveGlobalHolder.roomInfo?.getMemberById(targetId) != null
    }

    /**
     * Returns false only when the room has a non-empty leader id that differs from the current
     * member id. With no room, no leader, or the user as leader, it returns true.
     */
    fun canOperateAsLeader(requireRoute: Route): Boolean {
        val holder = FriendLiveGlobalHolder
        val leaderId = holder.roomInfo?.ext?.leader?.id
        if (leaderId != AuthSession.getMemberId()) {
            if (!StringUtil.isEmpty(holder.roomInfo?.ext?.leader?.id)) {
                return false
            }
        }
        return true
    }

    /**
     * One-shot. After posting the tab switch it clears the flag on the bean, so when
     * enterDranoLorRoom and realJoinRoom both call this with the same bean, the tab switch is
     * posted once. Nothing happens while the room page is already on top.
     */
    fun redirectLandingPageIfNeed(bean: LiveParamsBean?) {
        if (bean?.needRedirectLandingPage == true && NavigatorHolder.getCurrentFragment() !is PublicLiveFragment) {
            EventBusManager.post(TabSwitchEvent("tab_cydanix"))
            bean?.needRedirectLandingPage = false
        }
    }

    /**
     * Ignores the route; true when WaitingListManager holds any entry.
     */
    fun hasWaitingList(requireRoute: Route): Boolean {
        return WaitingListManager.getWaitingList().isNotEmpty()
    }

    /**
     * Compares the room owner with the signed-in member id; false with no room.
     */
    fun isRoomOwner(requireRoute: Route): Boolean {
        return FriendLiveGlobalHolder.roomInfo?.checkIsOwner(AuthSession.getMemberId()) == true
    }

    fun createRoom(requireRoute: Route) {
        // live_params may be missing, in which case EnterRoomTask joins and routes with a null
        // params bean.
        val liveParams = requireRoute.getObject("live_params", LiveParamsBean::class.java)
        // The create check shows the server's popup, or goes on to EnterRoomTask: it enters the
        // user's own room (the join carries no room id) or, with no room yet, opens the create
        // dialog after any host rule page.
        RetrofitProvider.getService(FriendLiveApi::class.java).checkCreateRoomPermission()
            .request(block = CheckRoomRequestConfigurer(EnterRoomTask(liveParams)))
    }

    /**
     * Checks whether target_id owns the current room; false with no room.
     */
    fun isTargetRoomOwner(requireRoute: Route): Boolean {
        val targetId = requireRoute.getString("target_id")
        return FriendLiveGlobalHolder.roomInfo?.checkIsOwner(targetId) == true
    }

    /**
     * Acts only while the float view is visible, unlike logout, which also dismisses a hidden one.
     */
    fun hideFloatView(requireRoute: Route) {
        val floatViewManager = FloatViewManager
        if (floatViewManager.isFloatViewShowing()) {
            floatViewManager.dismissFloatView(false)
        }
    }

    /**
     * The result is returned before its value arrives. When the user is on a mic, exitMic posts
     * its success flag. Otherwise true is posted 20 ms later on the main thread, so both branches
     * deliver the value only after the caller already holds the result.
     */
    fun leaveMic(requireRoute: Route): RouteResult<Boolean> {
        val result = RouteResult<Boolean>()
        val holder = FriendLiveGlobalHolder
        val roomId = holder.roomInfo?.id
        val isInMic = holder.roomInfo?.getMemberById(AuthSession.getMemberId())?.isInMic() == true
        if (isInMic) {
            DranoLorRepository().exitMic(roomId, null) { success, _ -> result.postValue(success) }
        } else {
            Threads.runOnMainDelayed(20L) { result.postValue(true) }
        }
        return result
    }

    /**
     * Entry route for joining a room from live_params. It refuses while a join or exit is in
     * progress, and opens only the gift panel when the room page is stacked and open_gift_panel is
     * set. With a current room, it either switches rooms (leave, then join), shows a toast that
     * the user is already there, or rejoins the current room after adjusting room_id and n_type.
     * With no room, it joins directly.
     */
    fun enterDranoLorRoom(requireRoute: Route) {
        val tag = TAG
        val joining = isJoining
        val holder = FriendLiveGlobalHolder
        LogFacade.d(
            tag,
            "enterDranoLorRoom :: isJoining\uff1a\uff1a" + joining + "\uff0cDranoLorGlobalHolder.isExiting=" + holder.isExiting
        )
        LogManager.getService(LogWriter::class.java)?.i(
            tag,
            "enterDranoLorRoom :: isJoining = " + isJoining + ", FriendLiveGlobalHolder.isExiting = " + holder.isExiting
        )
        // Returns silently, with no toast and no result, so a duplicate tap during a join or exit
        // is dropped.
        if (isJoining || holder.isExiting) {
            return
        }
        val liveParams = requireRoute.getObject("live_params", LiveParamsBean::class.java)
        // The gift panel event reuses the open room instead of joining. No room id is compared, so
        // this happens even when live_params names another room.
        if (!StringUtil.isEmpty(liveParams?.open_gift_panel) &&
            NavigatorHolder.containsFragment(null, PublicLiveFragment::class.java)
        ) {
            EventBusManager.post(OpenQuadeLioEvent(null, liveParams?.open_gift_panel))
            return
        }
        val fromPage = requireRoute.getString("from_page")
        redirectLandingPageIfNeed(liveParams)
        // With a current room, the target is compared as text: roomInfo.id is a String and room_id
        // is an Int?. Room 1001 matches "1001", and missing params compare as the text "null".
        if (holder.roomInfo != null) {
            // an owner re-entering with room id 0 stays in the current room
            val keepCurrentRoom =
                liveParams?.room_id == 0 && holder.roomInfo?.checkIsOwner(AuthSession.getMemberId()) == true
            // Switch branch, taken for any other room unless keepCurrentRoom holds, meaning the
            // owner passed room id 0.
            if (!keepCurrentRoom && holder.roomInfo?.id != (liveParams?.room_id).toString()) {
                // Entries from PublicSendRingBoxEnterView skip the confirm dialog and leave the
                // current room at once.
                if (fromPage != "PublicSendRingBoxEnterView" &&
                    holder.roomInfo?.id != (liveParams?.room_id).toString()
                ) {
                    val isInMic = holder.roomInfo?.getMemberById(AuthSession.getMemberId())?.isInMic() == true
                    // Asks first only when the user holds a mic and the entry has a come_from
                    // other than matched_tryst2 and no force_join. For example, an on-mic user
                    // arriving with a come_from set sees the dialog, while the same user with
                    // force_join true leaves straight away.
                    if (isInMic &&
                        !StringUtil.isEmpty(liveParams?.come_from) &&
                        liveParams?.come_from != "matched_tryst2" &&
                        liveParams?.force_join != true
                    ) {
                        val nickname = liveParams?.target_nickname
                        showSwitchRoomDialog(nickname) {
                            // After confirmation, the current room is left and the join runs
                            // whatever the exit result was.
                            exitIfInRoom { _, _ -> realJoinRoom(liveParams, fromPage) }
                        }
                        return
                    }
                }
                // No confirmation needed: leave first, then join from the exit callback.
                exitIfInRoom { _, _ -> realJoinRoom(liveParams, fromPage) }
                return
            }
            // From here on, the target is the current room, or the owner passed room id 0.
            val navigator = NavigatorHolder
            if (navigator.containsFragment(null, PublicLiveFragment::class.java)) {
                // Page already stacked and the same id: only a toast is shown. For an owner with
                // room_id 0 the ids differ, so the flow continues.
                if (holder.roomInfo?.id == (liveParams?.room_id).toString()) {
                    ToastUtils.show("\u5df2\u7ecf\u5728\u623f\u95f4\u4e2d")
                    return
                }
            }
            // Room id 0 is replaced with the presenter's current room id. It stays 0 when there is
            // no presenter room, and realJoinRoom then records an enter error instead of joining.
            if (liveParams?.room_id == 0) {
                liveParams?.room_id = FloatViewManager.dranoLorPresenter?.currentRoom?.id?.toInt() ?: 0
            }
            // n_type is reset to 0 while the room is on screen or minimized.
            if (navigator.getCurrentFragment() is PublicLiveFragment || FloatViewManager.isFloatViewShowing()) {
                liveParams?.n_type = 0
            }
            val logger = LogManager.getService(LogWriter::class.java)
            if (logger != null) {
                val roomId = liveParams?.room_id
                val currentRoomId = holder.roomInfo?.id
                val fragmentVisible = navigator.getCurrentFragment() is PublicLiveFragment
                val floatViewManager = FloatViewManager
                val floatViewShowing = floatViewManager.isFloatViewShowing()
                val floatViewExist = floatViewManager.isFloatViewExist()
                logger.i(
                    tag,
                    "enterDranoLorRoom::id=" + roomId + "::FriendLiveGlobalHolder.roomInfo?.id:" + currentRoomId +
                        ",fragment visible:" + fragmentVisible + ",isFloatViewShowing:" + floatViewShowing +
                        ",isFloatViewExist:" + floatViewExist
                )
            }
            // Rejoins the current room id; realJoinRoom still applies its own guards.
            realJoinRoom(liveParams, fromPage)
            return
        }
        // Reached only when there is no current room, since the branch above always returns.
        if (holder.roomInfo == null) {
            LogManager.getService(LogWriter::class.java)?.i(
                tag,
                "enterDranoLorRoom::id=" + liveParams?.room_id + "::FriendLiveGlobalHolder.roomInfo == null"
            )
            realJoinRoom(liveParams, fromPage)
        }
    }

    /**
     * A missing role parameter reads as 0, and unknown roles map to "" instead of null.
     */
    fun getRoleName(requireRoute: Route): String {
        val role = requireRoute.getInt("role", 0)
        return RoleMapper.getRoleName(role) ?: ""
    }

    /**
     * Does nothing without a current room. Otherwise it tracks force_quit_room with the room id,
     * hides a visible float view, and asks the live view to exit with the route's reason, or a
     * default reason string when none is given. With no live view, only the float view is hidden.
     */
    fun forceQuitRoom(requireRoute: Route) {
        val reason = requireRoute.getString("reason")
        val holder = FriendLiveGlobalHolder
        if (holder.roomInfo == null) {
            return
        }
        val event = TrackEvent("force_quit_room").put("room_id", holder.roomInfo?.id ?: "0")
        ModuleServices.get(IAnalyticsService::class.java)?.track(event)
        val floatViewManager = FloatViewManager
        if (floatViewManager.isFloatViewShowing()) {
            floatViewManager.dismissFloatView(false)
        }
        if (holder.liveView != null) {
            holder.liveView?.exitRoom(true, false, reason ?: "foreQuitRoom_UNKNOWN_REASON", null)
        }
    }

    /**
     * Leaves whatever room is held and reports back through the callback. A visible float view
     * exits through the float manager. An open live view exits with reason EventEnterNewRoom. A
     * room held with neither is logged as mini_exception and still exits through the float
     * manager. With no room at all, the callback runs at once with true. Most callers here ignore
     * both callback arguments and go on regardless.
     */
    private fun exitIfInRoom(callback: (Boolean, String) -> Unit) {
        val floatViewManager = FloatViewManager
        if (floatViewManager.isFloatViewShowing()) {
            floatViewManager.exitFloatRoom(false, callback)
        } else {
            val holder = FriendLiveGlobalHolder
            if (holder.liveView != null) {
                holder.liveView?.exitRoom(true, false, "EventEnterNewRoom", callback)
            } else if (holder.roomInfo != null) {
                LogManager.getService(LogWriter::class.java)?.i(TAG, "exitIfInRoom::mini exception " + holder.roomInfo)
                RoomEventTracker.trackRoomResult(false, false, "mini_exception", TAG, holder.roomInfo?.id)
                floatViewManager.exitFloatRoom(false, callback)
            } else {
                LogManager.getService(LogWriter::class.java)?.i(TAG, "exitIfInRoom:: unknown exception not in room")
                RoomEventTracker.trackRoomResult(false, false, "unknown_exception", TAG, null)
                callback(true, "floatView is not showing and FriendLiveGlobalHolder.liveView == null")
            }
        }
    }

    /**
     * Reads the route parameters with 0 or "" defaults and passes them unchanged to
     * showFindCpMatching.
     */
    fun openCpMatching(requireRoute: Route) {
        val requestType = requireRoute.getInt("request_type", 0)
        val eventSource = requireRoute.getString("event_source") ?: ""
        val gameTy = requireRoute.getInt("game_ty", 0)
        val clickTimestamp = requireRoute.getLong("click_timestamp", 0L)
        showFindCpMatching(requestType, eventSource, gameTy, clickTimestamp)
    }

    /**
     * Applies to the target with type 1 in the current room; room_id is -1 when there is no room.
     * The result gets true on success and false on failure. No error handler is set here.
     */
    fun applyToTarget(requireRoute: Route): RouteResult<Boolean> {
        val targetId = requireRoute.getString("target_id")
        val result = RouteResult<Boolean>()
        val request = ApplyRequestBean()
        request.target_id = targetId ?: ""
        request.type = 1
        try {
            request.room_id = FriendLiveGlobalHolder.roomInfo?.id?.toInt() ?: -1
        } catch (e: Throwable) {
            // an unparsable room id leaves room_id unset
        }
        RetrofitProvider.getService(FriendLiveApi::class.java).applyRequest(request).request {
            onSuccess { result.postValue(true) }
            onFailure { result.postValue(false) }
        }
        return result
    }

    /**
     * Returns 0 unless the room is mode 100 and a presenter exists; in that case it returns the
     * presenter's status.
     */
    fun getTrystStatus(requireRoute: Route): Int {
        val holder = FriendLiveGlobalHolder
        var status = 0
        if (holder.roomInfo?.mode == 100) {
            val presenter = holder.presenter
            if (presenter != null) {
                status = presenter.getTrystStatus()
            }
        }
        return status
    }

    /**
     * The gift id comes from config, falling back to 921 when the config or the field is missing.
     * The callback runs only on success, so after a failed fetch the caller receives neither a
     * gift nor a call.
     */
    fun fetchRequestCpGift(callback: (Gift?) -> Unit) {
        val api = RetrofitProvider.getService(FriendLiveApi::class.java)
        val configuration = AppConfigManager.getConfig().get() as AppConfiguration?
        val giftId = configuration?.audio_tryst_triadic_config?.request_cp_gift_id ?: 921
        api.getGift(giftId).request {
            onSuccess { gift -> callback(gift) }
        }
    }

    /**
     * Reads the presenter's room rather than roomInfo; null without a presenter.
     */
    fun getLiveRoom(requireRoute: Route): DranoLorRoom? {
        return FriendLiveGlobalHolder.presenter?.getRoom()
    }

    /**
     * 0 with no room or with a non-numeric id.
     */
    fun getRoomId(requireRoute: Route): Int {
        return FriendLiveGlobalHolder.roomInfo?.id?.toIntOrNull() ?: 0
    }

    fun getRoomTheme(requireRoute: Route): String {
        return FriendLiveGlobalHolder.roomInfo?.title_theme ?: ""
    }

    /**
     * Used by quickMatch as the fromPage label. Any other type, such as 3, gives "".
     */
    private fun getRoomTypeName(type: Int): String {
        return when (type) {
            1 -> "chat"
            2 -> "wangzhe"
            4 -> "game"
            10 -> "ktv"
            else -> ""
        }
    }

    fun getRoomRatio(requireRoute: Route): Float? {
        return FriendLiveGlobalHolder.getRoomRatio()
    }

    /**
     * Scene label sent with queryOrders. Modes 24, 20, 22 and 25/26 map to their own labels, but
     * only while the room page is open. A minimized room, no room, or any other mode gives
     * rob_cp_other.
     */
    fun getRobCpScene(): String {
        val holder = FriendLiveGlobalHolder
        if (holder.roomInfo != null && !FloatViewManager.isFloatViewShowing()) {
            val mode = holder.roomInfo?.mode
            if (mode == 24) {
                return "rob_cp_tri"
            }
            if (mode == 20) {
                return "rob_cp_six"
            }
            if (mode == 22) {
                return "rob_cp_family"
            }
            if (mode == 25 || mode == 26) {
                return "rob_cp_league"
            }
        }
        return "rob_cp_other"
    }

    /** -1 outside mode 1000 rooms, 2 when the current user holds the first taken mic, else 0 */
    fun getFirstMicRole(requireRoute: Route): Int {
        val holder = FriendLiveGlobalHolder
        if (holder.roomInfo?.mode == 1000) {
            // Mic areas are sorted by mic_num and the first one with a non-empty uid wins. With
            // mic 1 empty and mic 2 taken by "A", uid is "A", so user A gets 2 and everyone else
            // gets 0. With no taken mic, uid is null.
            val uid = holder.roomInfo?.mic_areas
                ?.sortedBy { it.mic_num }
                ?.filter { !StringUtil.isEmpty(it.uid) }
                ?.firstOrNull()
                ?.uid
            return if (uid == AuthSession.getMemberId()) 2 else 0
        }
        return -1
    }

    /**
     * Prefers the sud_info room id when it is non-empty, otherwise the room id. Either one parses
     * to 0 when non-numeric or missing, and a non-empty but non-numeric sud id gives 0 rather than
     * falling back to the room id.
     */
    fun getGameRoomId(requireRoute: Route): Int {
        val holder = FriendLiveGlobalHolder
        val sudRoomId = holder.roomInfo?.ext?.sud_info?.room_id
        val isSudRoomIdEmpty = StringUtil.isEmpty(sudRoomId)
        val room = holder.roomInfo
        return if (!isSudRoomIdEmpty) {
            room?.ext?.sud_info?.room_id?.toIntOrNull() ?: 0
        } else {
            room?.id?.toIntOrNull() ?: 0
        }
    }

    fun isFloatViewShowing(requireRoute: Route): Boolean {
        return FloatViewManager.isFloatViewShowing()
    }

    fun isPlayingGame(requireRoute: Route): Boolean {
        return FriendLiveGlobalHolder.roomInfo?.isPlayingGame() == true
    }

    /**
     * Calls back with (true, relation) on success and (false, null) on failure; no error handler
     * is set here.
     */
    fun fetchPlaymateRelation(memberId: String?, callback: (Boolean, MemberPlaymateRelation?) -> Unit) {
        RetrofitProvider.getService(FriendLiveApi::class.java).getPlaymateRelation(memberId).request {
            onSuccess { relation -> callback(true, relation) }
            onFailure { callback(false, null) }
        }
    }

    /**
     * member_count is 0 with no room, and is_playing_game needs a room plus a game or KTV in play.
     */
    fun getWebRoomData(requireRoute: Route): WebRoomData {
        val room = FriendLiveGlobalHolder.roomInfo
        val data = WebRoomData()
        data.room_id = room?.id
        data.member_count = room?.member_list?.size ?: 0
        data.is_playing_game = room != null && (room.isPlayingGame() || KtvManager.isKtvPlaying())
        return data
    }

    /** 4: already on a mic, 3: no free mic, 1: a free mic exists, 2: no room */
    fun checkUpMicState(requireRoute: Route): Int {
        // Uses the presenter's room; with no presenter room or no mic list, the answer is 2.
        val room = FriendLiveGlobalHolder.presenter?.getRoom()
        val micAreas: List<PublicLiveMicStateInfo>? = room?.mic_areas
        if (room != null && micAreas != null) {
            if (room.getMemberById(AuthSession.getMemberId())?.isInMic() == true) {
                return 4
            }
            val isOwner = room.getMemberById(AuthSession.getMemberId())?.isOwner ?: false
            var micNum = -1
            // The lowest-numbered free mic wins. With mics 1 and 3 free and mic 2 taken, an owner
            // stops at 1 and anyone else at 3. Here only whether a mic was found matters. upMic
            // repeats this search and uses the number, so the two searches must be kept in step.
            for (info in micAreas.sortedBy { it.mic_num }) {
                if (isOwner) {
                    if (StringUtil.isEmpty(info.uid)) {
                        // A free mic with a null number leaves micNum at -1, so the search
                        // continues.
                        micNum = info.mic_num ?: -1
                    }
                } else {
                    // mic 1 is kept for the owner
                    if (info.mic_num != 1 && StringUtil.isEmpty(info.uid)) {
                        micNum = info.mic_num ?: -1
                    }
                }
                if (micNum != -1) {
                    break
                }
            }
            if (micNum == -1) {
                return 3
            }
            return 1
        }
        return 2
    }

    /**
     * Fire-and-forget; the response is ignored.
     */
    fun notifyTarget(requireRoute: Route) {
        val target = requireRoute.getString("target")
        RetrofitProvider.getService(FriendLiveApi::class.java).notifyTarget(target).request { }
    }

    /**
     * When the current room is minimized into the float view, a confirm dialog comes first. Its
     * confirm leaves the room and calls this method again with the same arguments. Otherwise
     * FindCpMatchingFragment opens with the values in its arguments bundle. request_type 0 is left
     * out of the bundle, while a null gameTy or clickTimestamp becomes 0.
     */
    fun showFindCpMatching(requestType: Int, source: String, gameTy: Int?, clickTimestamp: Long?) {
        if (FriendLiveGlobalHolder.roomInfo != null && FloatViewManager.isFloatViewShowing()) {
            NavigatorHolder.showDialog(
                UiKitDialogFactory.newConfirmDialog {
                    exitIfInRoom { _, _ -> showFindCpMatching(requestType, source, gameTy, clickTimestamp) }
                }
            )
        } else {
            val navigator = NavigatorHolder
            val fragment: Fragment = FindCpMatchingFragment()
            val bundle = Bundle()
            if (requestType != 0) {
                bundle.putInt("request_type", requestType)
            }
            bundle.putString("event_source", source)
            bundle.putInt("game_ty", gameTy ?: 0)
            bundle.putLong("click_timestamp", clickTimestamp ?: 0L)
            fragment.arguments = bundle
            navigator.navigateTo(fragment)
        }
    }

    /**
     * Accepts numbers or numeric strings and drops anything else: [12, "34", "x", null] becomes
     * [12, 34], and a Double 3.9 becomes 3. The list is reported with the scene from
     * getRobCpScene, and the response is ignored.
     */
    @JvmStatic
    fun queryOrders(orderIds: List<Any?>) {
        val ids = orderIds.mapNotNull { (it as? Number)?.toInt() ?: it?.toString()?.toIntOrNull() }
        RetrofitProvider.getService(FriendLiveApi::class.java).reportOrders(ids, getRobCpScene()).request { }
    }

    /**
     * Opens /live/create with n_type 1 and room_type 20001. It is the fallback when a member has
     * no room to join.
     */
    private fun gotoSelfRoom() {
        val request = Router.build("/live/create")
        val bean = LiveParamsBean().apply {
            n_type = 1
            room_type = 20001
            enter_type = "gotoSelfRoom"
        }
        request.withParam("live_params", bean).navigate()
    }

    fun isBirthdayHall(requireRoute: Route): Boolean {
        return FriendLiveGlobalHolder.roomInfo?.isBirthdayHall() == true
    }

    /**
     * Prefers the presenter's RTC service; without one, it takes the ZEGO service for the current
     * fragment's context. The code from uploadRtcLog is posted to the result. With no current
     * fragment context, or an instance that is not an RtcServiceImpl, no upload starts.
     */
    fun uploadRtcLog(requireRoute: Route): RouteResult<Int> {
        val result = RouteResult<Int>()
        val holder = FriendLiveGlobalHolder
        if (holder.presenter?.getRtcService() != null) {
            holder.presenter?.getRtcService()?.uploadRtcLog { code -> result.postValue(code) }
        } else {
            val context = NavigatorHolder.getCurrentFragment()?.context
            if (context != null) {
                val service: IRtcService? = RtcService.getInstance(context, RtcEngineType.ZEGO.value)
                val impl = service as? RtcServiceImpl
                impl?.uploadRtcLog { code -> result.postValue(code) }
            }
        }
        return result
    }

    private fun trackApiEvent(
        roomId: String?,
        contentType: String?,
        success: Boolean,
        error: String?,
        errorCode: Int = 0
    ) {
        val analytics = ModuleServices.get(IAnalyticsService::class.java)
        if (analytics != null) {
            val event = TrackEvent("app_event_live")
            event.put("event_type", "api")
            event.put("content_type", contentType)
            event.put("room_id", roomId)
            event.put("success", success)
            event.put("error", error)
            event.put("error_code", errorCode)
            analytics.track(event)
        }
    }

    /**
     * Starts the mic red packet task; hideMicRedPacket stops it.
     */
    fun showMicRedPacket(requireRoute: Route) {
        MicRedPacketManager.startTask()
    }

    fun closeRoom(requireRoute: Route) {
        // With the room page open, posting CloseRoomEvent leaves the closing to the room.
        if (FriendLiveGlobalHolder.roomInfo != null && !FloatViewManager.isFloatViewShowing()) {
            EventBusManager.post(CloseRoomEvent())
        } else {
            // The home opens this route until it is on top again: each time, the minimized room's
            // pending pop or else the top page goes at once.
            NavigatorHolder.fragmentManager?.let { if (!it.executePendingTransactions()) NavigatorHolder.popBack() }
        }
    }

    fun hideMicRedPacket(requireRoute: Route) {
        MicRedPacketManager.stopTask()
    }

    fun reserveBirthdayParty(requireRoute: Route) {
        // The flag is stored before the event is offered, so a listener that reads storage on the
        // event already sees it set.
        StorageManager.defaultStorage.putBoolean(PublicLiveLeagueTenMicContainer.SP_KEY_HAS_RESERVED_BIRTHDAY_PARTY, true)
        FlowEventBus.offer(PublicLiveLeagueTenMicContainer.PartyHallEvent())
    }

    fun openConversation(requireRoute: Route) {
        val conversationId = requireRoute.getString("conversation_id")
        // Posts the conversation with type 0 and needSync true.
        EventBusManager.post(ConversationEvent(0, conversationId, needSync = true))
    }

    fun openWebViewDialog(requireRoute: Route) {
        val url = requireRoute.getString("url")
        // The URL is passed through unchanged, null included.
        Router.build("/webview_dialog").withParam("url", url).navigate()
    }

    /**
     * Tracks the entrance click with the scene as the object id, then opens the dialog. A missing
     * scene becomes "" for the dialog but is tracked as null.
     */
    fun showHandHoldApply(requireRoute: Route) {
        val member = requireRoute.getObject("target_member", Member::class.java)
        val scene = requireRoute.getString("scene")
        val analytics = ModuleServices.get(IAnalyticsService::class.java)
        if (analytics != null) {
            val event = TrackEvent("mutual_click_template")
            event.put("\$title", "hold_hands_entrance")
            event.put("\$element_content", "hold_hands_entrance")
            event.put("mutual_object_id", scene)
            analytics.track(event)
        }
        NavigatorHolder.showDialog(HandHoldApplyDialog.create(member, scene ?: ""))
    }

    fun showMemberPlayGameInfo(requireRoute: Route) {
        val targetId = requireRoute.getString("target_id")
        val gameType = requireRoute.getInt("game_type")
        val navigator = NavigatorHolder
        val dialog = MemberPlayGameInfoDialog()
        // Binds the target and game type before the dialog is shown.
        dialog.bindData(targetId, gameType)
        navigator.showDialog(dialog)
    }

    /**
     * Calls judgeJoinLeague with an empty second argument; the result gets true on success and
     * false on failure.
     */
    fun inviteMember(requireRoute: Route): RouteResult<Boolean> {
        val targetId = requireRoute.getString("target_id")
        val result = RouteResult<Boolean>()
        RetrofitProvider.getService(FriendLiveApi::class.java).judgeJoinLeague(targetId ?: "", "").request {
            onSuccess { result.postValue(true) }
            onFailure { result.postValue(false) }
        }
        return result
    }

    /**
     * RxJava path. The member is saved on the main thread, and an error is only logged.
     */
    fun fetchMemberDetail(requireRoute: Route) {
        RetrofitProvider.getService(FriendLiveApi::class.java)
            .getMemberDetail(AuthSession.getMemberId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { AuthSession.store.saveMember(it.data) },
                { LogFacade.d(TAG, "fetchMemberDetail :: $it") }
            )
    }

    /**
     * Sends one of the gift to every id in targets through sendGiftMulti, with a fresh UUID for
     * each call. cost_type 1 labels the gift piglet; anything else labels it rose. With no targets
     * or no gift, no request is made.
     */
    fun sendGiftToTargets(requireRoute: Route): RouteResult<Boolean> {
        val gift = requireRoute.getObject("gift", Gift::class.java)
        // An anonymous TypeToken subclass keeps ArrayList<String> available to Gson at runtime.
        val type: Type = object : TypeToken<ArrayList<String>>() {}.type
        val targets: ArrayList<String>? = requireRoute.getObject("targets", type)
        val comeFrom = requireRoute.getString("come_from") ?: ""
        val result = RouteResult<Boolean>()
        if (targets != null && targets.size > 0) {
            val giftType = if (gift?.cost_type == 1) "piglet" else "rose"
            val holder = FriendLiveGlobalHolder
            val sceneType = RoomModeMapper.toRoomType(holder.roomInfo?.mode)
            val roomId = holder.roomInfo?.id
            val api = RetrofitProvider.getService(FriendLiveApi::class.java)
            if (gift != null) {
                api.sendGiftMulti(
                    gift.id ?: 0,
                    1,
                    AppSource.CYDANIX.value,
                    sceneType.value ?: "",
                    roomId ?: "",
                    GiftBoxType.CLASSIC_BLIND_BOX.value,
                    "",
                    giftType,
                    UUID.randomUUID().toString(),
                    comeFrom,
                    targets
                ).request {
                    onSuccess { result.postValue(true) }
                    onFailure { result.postValue(false) }
                }
            }
        }
        return result
    }

    /**
     * With a gift_info on the route, the dialog opens at once. Otherwise the configured CP gift is
     * fetched first, and if that fetch fails no dialog opens. The dialog's own callback posts the
     * result.
     */
    fun showAddCpDialog(requireRoute: Route): RouteResult<Boolean> {
        val result = RouteResult<Boolean>()
        val member = requireRoute.getValue("target_member") as? Member
        val gift = requireRoute.getValue("gift_info") as? Gift
        val isFree = requireRoute.getBoolean("is_free")
        if (gift != null) {
            NavigatorHolder.showDialog(
                PublicLiveAddCpDialog.newInstance(member, gift, isFree, false, callback = { success ->
                    result.postValue(success)
                })
            )
        } else {
            fetchRequestCpGift { cpGift ->
                NavigatorHolder.showDialog(
                    PublicLiveAddCpDialog.newInstance(member, cpGift, isFree, false, callback = { success ->
                        result.postValue(success)
                    })
                )
            }
        }
        return result
    }

    private fun showUnPermissionDialog(title: String?, content: String?) {
        NavigatorHolder.showDialog(PublicLiveCreateRoomUnPermissionDialog.newInstance(title, content))
    }

    /**
     * With both prices 0 and no gift, the playmate relation is fetched first. On success the
     * dialog opens with no gift, not free and zero prices; on failure false is posted and no
     * dialog opens. In every other case the dialog opens at once with the route's values.
     * scene_type defaults to AudioTrystTriadic.
     */
    fun showAddPlaymateDialog(requireRoute: Route): RouteResult<Boolean> {
        val result = RouteResult<Boolean>()
        val member = requireRoute.getValue("target_member") as? Member
        val gift = requireRoute.getValue("gift_info") as? Gift
        val isFree = requireRoute.getBoolean("is_free")
        val originalPrice = requireRoute.getInt("original_price")
        val discountPrice = requireRoute.getInt("discount_price")
        val sceneType = requireRoute.getString("scene_type") ?: "AudioTrystTriadic"
        if (originalPrice == 0 && discountPrice == 0 && gift == null) {
            fetchPlaymateRelation(member?.id) { success, _ ->
                if (success) {
                    NavigatorHolder.showDialog(
                        PublicLiveAddPlaymateDialog.create(member, gift, false, 0, 0, sceneType) { added ->
                            result.postValue(added)
                        }
                    )
                } else {
                    result.postValue(false)
                }
            }
        } else {
            NavigatorHolder.showDialog(
                PublicLiveAddPlaymateDialog.create(member, gift, isFree, originalPrice, discountPrice, sceneType) { added ->
                    result.postValue(added)
                }
            )
        }
        return result
    }

    fun openGameMatching(requireRoute: Route) {
        val extras = requireRoute.getObject("game_match_extras", GameMatchExtras::class.java)
        // Missing extras: nothing happens.
        if (extras != null) {
            GMMatchingManager.show(extras)
        }
    }

    /** shows the host rule page once to family hosts, otherwise runs the callback right away */
    private fun showHostActionRuleDialog(callback: (() -> Unit)?) {
        // A family_role of 5 counts as host here.
        val familyRole = AuthSession.getInstance().getCurrentMember().family_role
        val isHost = familyRole == 5
        val hasShown = PrefUtils.getInstance().getBoolean("has_show_host_action_rule_dialog", false)
        if (isHost && !hasShown) {
            val url = if (AppGlobals.isTestEnabled()) {
                "https://h5-test.app.example/webview/page/social/view/user_agreement_dialog/index.html?type=anchor"
            } else {
                "https://h5.app.example/webview/page/social/view/user_agreement_dialog/index.html?type=anchor"
            }
            val navigator = NavigatorHolder
            val fragment = WebViewDialogFragment.newInstance(url)
            fragment.finishCallback = callback
            navigator.showDialog(fragment)
            // The flag is written as soon as the page is shown, before its callback runs, so a
            // host sees the page at most once while this preference is kept, whether or not they
            // finish it.
            PrefUtils.getInstance().putValue("has_show_host_action_rule_dialog", true)
        } else {
            callback?.invoke()
        }
    }

    fun showPkLeagueNonPunishDialog(requireRoute: Route) {
        // A missing or non-numeric pk_id is sent to the dialog as 0.
        val pkId = requireRoute.getString("pk_id")?.toIntOrNull() ?: 0
        val navigator = NavigatorHolder
        val dialog = PKLeagueNonPunishDialog()
        val bundle = Bundle()
        bundle.putInt("pk_id", pkId)
        dialog.arguments = bundle
        navigator.showDialog(dialog)
    }

    fun openInputPwdDialog(requireRoute: Route) {
        showInputPwdOrQmDialog(requireRoute.getObject("live_params", LiveParamsBean::class.java))
    }

    /**
     * Shown in the current fragment's child fragment manager. With no current fragment, nothing
     * appears and onConfirm never runs. The left button's listener does nothing.
     */
    private fun showSwitchRoomDialog(nickname: String?, onConfirm: () -> Unit) {
        val content = if (StringUtil.isEmpty(nickname)) {
            "\u662f\u5426\u8981\u79bb\u5f00\u5f53\u524d\u623f\u95f4\u5e76\u52a0\u5165\u65b0\u623f\u95f4"
        } else {
            "\u662f\u5426\u8981\u79bb\u5f00\u5f53\u524d\u623f\u95f4\u5e76\u52a0\u5165 " + nickname + "\u7684\u65b0\u623f\u95f4"
        }
        val spannable = SpannableString(content)
        if (!StringUtil.isEmpty(nickname)) {
            // the nickname starts right after the 13-character prefix
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#0091FF")),
                13,
                (nickname?.length ?: 0) + 13,
                33
            )
        }
        val navigator = NavigatorHolder
        val isFragmentVisible = navigator.getCurrentFragment() is PublicLiveFragment
        val childFragmentManager = navigator.getCurrentFragment()?.childFragmentManager
        if (childFragmentManager != null) {
            DranoLorRoomCommonDialog.newInstance()
                .setContent("\u79bb\u5f00\u5e76\u52a0\u5165\u65b0\u7684\u623f\u95f4\uff1f")
                .setSpannableStringContent(spannable)
                .setLeftText("\u5426")
                .setRightText("\u662f")
                .setLeftListener { }
                .setRightListener { onConfirm() }
                .show(childFragmentManager, "DranoLorRoomCommonDialog")
        }
    }

    /**
     * Sends the join for most entry points. It needs a non-null, non-zero room_id; otherwise it
     * records an enter error with the room id and come_from (or enter_type). Young members get a
     * toast and no join. When a join or exit is already in progress, it builds the body and
     * returns silently.
     */
    private fun realJoinRoom(bean: LiveParamsBean?, fromPage: String?) {
        val logger = LogManager.getService(LogWriter::class.java)
        if (logger != null) {
            val tag = TAG
            val roomId = bean?.room_id
            val isYoung = AuthSession.getInstance().getCurrentMember().is_young
            logger.i(tag, "realJoinRoom :: room_id = " + roomId + ", is_young :: " + isYoung)
        }
        if (bean?.room_id != 0 && bean?.room_id != null) {
            if (AuthSession.getInstance().getCurrentMember().is_young == true) {
                ToastUtils.show("\u672a\u6210\u5e74\u4eba\u4e0d\u5141\u8bb8\u4f7f\u7528\u6b64\u529f\u80fd")
                return
            }
            redirectLandingPageIfNeed(bean)
            val body = DranoLorRoomBody()
            body.room_id = bean?.room_id
            body.token = bean?.token
            body.n_type = bean?.n_type
            body.room_type = bean?.room_type
            body.password = bean?.password
            body.come_from = bean?.come_from
            body.mode = bean?.mode
            body.ensure_join = bean?.ensure_join ?: false
            // A second guard, because callers such as fetchMemberRoom and the match callbacks
            // reach here some time after, or without, their own check. isJoining is set before the
            // request, and the start time is recorded for ShowRoomTracker.
            if (!isJoining && !FriendLiveGlobalHolder.isExiting) {
                isJoining = true
                ShowRoomTracker.setTimes(startAt = SystemClock.elapsedRealtime())
                // JoinRoomRequestBlock handles the outcome (it opens the room page on success and
                // clears isJoining on every outcome).
                @Suppress("UNCHECKED_CAST")
                val joinCall = RetrofitProvider.getService(FriendLiveApi::class.java).joinRoom(body)
                    as Call<ResponseBaseBean<DranoLorRoom>>
                joinCall.request(true) {
                    JoinRoomRequestBlock(bean, fromPage ?: "").invoke(this)
                    // The failure handler that JoinRoomRequestBlock installed is read after the
                    // block runs and then wrapped. A transport failure therefore runs the block's
                    // handler first and then shows the push-no-room dialog. Reading it before
                    // invoke(this) would drop the block's handler.
                    val blockFailure = onFailure
                    onFailure = { call, t ->
                        blockFailure?.invoke(call, t)
                        showPushNoRoomDialog(bean)
                    }
                }
            }
            return
        }
        // Reached with room_id null or 0. For example, a match that found no room sends null here,
        // and only the error is tracked.
        val roomId = bean?.room_id?.toString()
        val from = bean?.come_from ?: bean?.enter_type
        RoomEventTracker.trackEnterError(roomId, from)
    }

    /**
     * Needs a current fragment; passes both the room id and the whole params to the dialog.
     */
    internal fun showInputPwdOrQmDialog(bean: LiveParamsBean?) {
        val childFragmentManager = NavigatorHolder.getCurrentFragment()?.childFragmentManager
        if (childFragmentManager != null) {
            PublicLiveInputPwdOrQmDialog.newInstance(bean?.room_id, bean)
                .show(childFragmentManager, "PublicLiveInputPwdOrQmDialog")
        }
    }

    /**
     * Needs a current fragment; the dialog gets the params of the failed join.
     */
    private fun showPushNoRoomDialog(bean: LiveParamsBean?) {
        val childFragmentManager = NavigatorHolder.getCurrentFragment()?.childFragmentManager
        if (childFragmentManager != null) {
            PublicLivePushNoRoomDialog.newInstance(bean)
                .show(childFragmentManager, "PublicLivePushNoRoomDialog")
        }
    }

    /**
     * Young members get a toast. For others the two ids are swapped only when target_id is the
     * user and member_id is not: member_id "B" with the user's id as target_id becomes member
     * "me", target "B". The dialog needs a current fragment.
     */
    fun showCpSpaceDialog(requireRoute: Route) {
        val isYoung = AuthSession.getInstance().getCurrentMember().is_young == true
        if (isYoung) {
            ToastUtils.show("\u672a\u6210\u5e74\u4eba\u6a21\u5f0f\u4e0b\uff0c\u8be5\u529f\u80fd\u7981\u7528")
            return
        }
        var memberId = requireRoute.getString("member_id")
        var targetId = requireRoute.getString("target_id")
        val myId = AuthSession.getMemberId()
        // the current user always goes first
        if (memberId != myId && targetId == myId) {
            val temp = memberId
            memberId = targetId
            targetId = temp
        }
        val manager = NavigatorHolder.getCurrentFragment()?.childFragmentManager
        if (manager != null) {
            val dialog = NativeCpSpaceDialog()
            dialog.setData(memberId, targetId)
            dialog.show(manager, "NativeCpSpaceDialog")
        }
    }

    fun showNoviceRedPackageWithdrawDialog(requireRoute: Route) {
        NavigatorHolder.showDialog(NoviceRedPackageWithdrawDialog())
    }

    fun showReceiveConfessionCardDialog(requireRoute: Route) {
        val jumpUrl = requireRoute.getString("jump_url") ?: ""
        val navigator = NavigatorHolder
        val dialog = PublicLiveReceiveConfessionCardDialog()
        dialog.bindData(jumpUrl)
        navigator.showDialog(dialog)
    }

    /**
     * The returned params get the route's id and avatar as the target before realJoinRoom. Errors
     * are not handled here, and a response without a room id ends in an enter error.
     */
    fun fetchMemberRoom(requireRoute: Route) {
        val id = (requireRoute.getString("id", "") ?: "")
        val avatar = (requireRoute.getString("avatar", "") ?: "")
        RetrofitProvider.getService(FriendLiveApi::class.java).fetchMemberRoom(id).request {
            onSuccess { liveParams ->
                liveParams?.target_id = id
                liveParams?.target_avatar = avatar
                realJoinRoom(liveParams, null)
            }
        }
    }

    /**
     * Non-numeric gift or pack ids become 0; the sender is the current member.
     */
    fun showConfessionSendDialog(requireRoute: Route) {
        val giftId = requireRoute.getString("gift_id")?.toIntOrNull() ?: 0
        val packId = requireRoute.getString("pack_id")?.toIntOrNull() ?: 0
        val member = requireRoute.getObject("member", Member::class.java)
        val navigator = NavigatorHolder
        val dialog = PublicLiveConfessionSendDialog()
        dialog.bindData(ConfessionSendData(member, AuthSession.getInstance().getCurrentMember(), giftId, packId))
        navigator.showDialog(dialog)
    }

    private fun trackMutualClick(
        title: String?,
        element_content: String?,
        targetId: String?,
        roomId: Int?,
        success: Boolean
    ) {
        val analytics = ModuleServices.get(IAnalyticsService::class.java)
        if (analytics != null) {
            val event = TrackEvent("mutual_click_template")
            event.put("\$title", title)
            event.put("\$element_content", element_content)
            event.put("mutual_click_is_success", success)
            if (!StringUtil.isEmpty(targetId)) {
                event.put("mutual_object_id", targetId)
            }
            if (roomId != null) {
                event.put("attachment_id", roomId.toInt())
            }
            analytics.track(event)
        }
    }

    /**
     * Needs a CP with a member; otherwise a toast is shown and no dialog opens.
     */
    fun showWeddingReserveDialog(requireRoute: Route) {
        val cp: CpInfo? = AuthSession.getInstance().getCurrentMember().cp
        if (cp != null && cp.member != null) {
            val suitId = requireRoute.getInt("suit_id")
            val navigator = NavigatorHolder
            val dialog = PublicLiveWeddingReserveDialog()
            val bundle = Bundle()
            bundle.putInt("suit_id", suitId)
            dialog.arguments = bundle
            navigator.showDialog(dialog)
            return
        }
        ToastUtils.show("\u4ec5\u6709cp\u7528\u6237\u53ef\u9884\u7ea6")
    }

    /**
     * The checks run in order: no room; a room mode outside 22, 25 and 26; a CP PK already running
     * or show_type 12 or 14; show_type 10; a game in play; show_type 18 or 19. Each failing check
     * shows its own toast, and only a room that passes them all opens
     * PublicLiveStartCpPkMatchDialog with type. For example, mode 25 with show_type 10 gets the
     * show_type 10 toast.
     */
    fun startCpPkMatch(requireRoute: Route) {
        val type = requireRoute.getInt("type")
        val room = FriendLiveGlobalHolder.roomInfo
        if (room == null) {
            ToastUtils.show("\u8bf7\u5148\u8fdb\u5165\u76f4\u64ad\u95f4\uff01")
            return
        }
        if (room.mode != 22 && room.mode != 25 && room.mode != 26) {
            ToastUtils.show("\u8bf7\u5148\u8fdb\u5165\u5bb6\u65cf\u623f\u6216\u8054\u76df\u623f\u624d\u80fd\u5f00\u542fPK")
            return
        }
        if (!room.isCpPkIng() && room.show_type != 12 && room.show_type != 14) {
            if (room.show_type == 10) {
                ToastUtils.show("KTV\u6a21\u5f0f\u4e0b\u4e0d\u80fd\u53d1\u8d77\u5339\u914d")
                return
            }
            if (room.isPlayingGame()) {
                ToastUtils.show("\u6b63\u5728\u6e38\u620f\u4e2d\uff0c\u4e0d\u80fd\u53d1\u8d77\u5339\u914d")
                return
            }
            if (room.show_type != 18 && room.show_type != 19) {
                val navigator = NavigatorHolder
                val dialog = PublicLiveStartCpPkMatchDialog()
                dialog.bindData(type)
                navigator.showDialog(dialog)
                return
            }
            ToastUtils.show("\u6b63\u5728\u8f66\u961f\u4e2d\uff0c\u4e0d\u80fd\u53d1\u8d77\u5339\u914d")
            return
        }
        ToastUtils.show("\u6b63\u5728PK\u4e2d...")
    }

    /**
     * room_type 20001 or 30001 sets n_type 1. Otherwise a non-empty scene sets 2, or 1 for
     * invite_join, and with no scene n_type is left as it was. Example: room_type 0 with scene
     * "share" gives 2.
     */
    fun fillNType(bean: LiveParamsBean?) {
        if (bean?.room_type == 20001 || bean?.room_type == 30001) {
            bean?.n_type = 1
            return
        }
        if (!StringUtil.isEmpty(bean?.scene) && bean != null) {
            bean.n_type = if (bean.scene != "invite_join") 2 else 1
        }
    }

    /**
     * Shows the loading view, asks quickMatch(type), and joins the returned params with the type's
     * name from getRoomTypeName as fromPage. Only the failure handler here hides the loading view.
     */
    fun quickMatch(requireRoute: Route) {
        if (!isJoining && !FriendLiveGlobalHolder.isExiting) {
            EventBusManager.post(ShowLoadingEvent(true))
            val type = requireRoute.getInt("type")
            RetrofitProvider.getService(FriendLiveApi::class.java).quickMatch(type).request {
                onSuccess { liveParams -> realJoinRoom(liveParams, getRoomTypeName(type)) }
                onFailure { EventBusManager.post(ShowLoadingEvent(false)) }
            }
        }
    }

    /** polls for a match and gives up with an empty result after ten tries */
    private fun matchRoom(mode: Int, retryCount: Int, callback: (MatchResultBean?) -> Unit) {
        // matchByRoomMode starts retryCount at 1, so failures at 1 through 10 retry, and the call
        // with 11 returns an empty bean carrying the last come_from. A success ends the chain even
        // when its result is null.
        if (retryCount > 10) {
            val bean = MatchResultBean()
            bean.come_from = matchComeFrom
            callback(bean)
            return
        }
        RetrofitProvider.getService(FriendLiveApi::class.java).matchRoom(mode, retryCount).request {
            onSuccess { result ->
                matchComeFrom = result?.come_from
                callback(result)
            }
            onFailure { matchRoom(mode, retryCount + 1, callback) }
        }
    }

    /**
     * True while in a room that is not minimized.
     */
    fun isRoomPageShowing(requireRoute: Route): Boolean {
        return FriendLiveGlobalHolder.roomInfo != null && !FloatViewManager.isFloatViewShowing()
    }

    fun isInRoom(requireRoute: Route): Boolean {
        return FriendLiveGlobalHolder.roomInfo != null
    }

    /**
     * Uses the presenter's room; false without a presenter.
     */
    fun isMemberOnMic(requireRoute: Route): Boolean {
        val memberId = requireRoute.getString("member_id")
        val room = FriendLiveGlobalHolder.presenter?.getRoom()
        return room?.getMicMemberById(memberId) != null
    }

    /**
     * Compares as text; the "" default never matches, and with no room the answer is false.
     */
    fun isCurrentRoom(requireRoute: Route): Boolean {
        val roomId = (requireRoute.getString("room_id", "") ?: "")
        return FriendLiveGlobalHolder.roomInfo?.id == roomId
    }

    fun isPublicLiveFragmentVisible(requireRoute: Route): Boolean {
        return NavigatorHolder.getCurrentFragment() is PublicLiveFragment
    }

    /**
     * Null when there is no presenter or no room.
     */
    fun isPlayingTTGame(requireRoute: Route): Boolean? {
        return FriendLiveGlobalHolder.presenter?.getRoom()?.isPlayingTTGame()
    }

    fun isJoiningRoom(requireRoute: Route): Boolean {
        return isJoining
    }

    /**
     * A missing room_mode (-1) is allowed only for room_type listenWithYou, which becomes mode 21;
     * anything else shows a toast and stops. The loading view stays up while matchRoom polls and
     * is hidden in its callback. The result is joined with the mode, enter_type and come_from, and
     * a match without an id reaches realJoinRoom with room_id null, where it is tracked as an
     * enter error.
     */
    fun matchByRoomMode(requireRoute: Route) {
        if (!isJoining && !FriendLiveGlobalHolder.isExiting) {
            var roomMode = requireRoute.getInt("room_mode", -1)
            val roomType = requireRoute.getString("room_type")
            val enterType = requireRoute.getString("enter_type")
            if (roomMode == -1) {
                if (roomType != "listenWithYou") {
                    ToastUtils.show("\u65e0\u6cd5\u83b7\u53d6\u623f\u95f4\u53f7")
                    return
                }
                roomMode = 21
            }
            EventBusManager.post(ShowLoadingEvent(true))
            matchRoom(roomMode, 1) { result ->
                EventBusManager.post(ShowLoadingEvent(false))
                val liveParams = LiveParamsBean()
                liveParams.room_id = result?.id
                liveParams.mode = roomMode
                liveParams.enter_type = enterType
                liveParams.come_from = result?.come_from
                realJoinRoom(liveParams, null)
            }
        }
    }

    /** Logs how a room call (name) ended for a room; errCode is 0 when there was none. */
    fun reportAppEventFrom(roomId: String, name: String, success: Boolean, error: String, errCode: Int = 0) {
        LogFacade.info(TAG, "reportAppEvent :: roomId = $roomId, name = $name, success = $success, error = $error, errCode = $errCode")
    }

    /**
     * Reports an APM join_room event keyed by uuid, with the room id and the source page.
     */
    fun reportJoinRoom(room: DranoLorRoom?, uuid: String, fromPage: String?) {
        ApmTracker.report("join_room", "join_room", uuid) { event ->
            event.put("room_id", room?.id)
            event.put("from_page", fromPage)
        }
    }

    fun checkPermission(requireRoute: Route): RouteResult<Boolean> {
        val result = RouteResult<Boolean>()
        // Posts the permission checker's answer to the result.
        PermissionChecker.check { granted -> result.postValue(granted) }
        return result
    }

    /**
     * Joins without realJoinRoom. It checks the guards but does not set isJoining, sends no token
     * and n_type 0, and on success stores the room as current and opens the room screen. It posts
     * 0 on success and -1 on failure, after opening the password dialog. When a guard blocks it,
     * the result gets no value.
     */
    fun joinPublicLive(requireRoute: Route): RouteResult<Int> {
        LogManager.getService(LogWriter::class.java)?.i(
            TAG,
            "joinPublicLive :: isJoining = " + isJoining + ", FriendLiveGlobalHolder.isExiting = " +
                FriendLiveGlobalHolder.isExiting
        )
        val result = RouteResult<Int>()
        if (!isJoining && !FriendLiveGlobalHolder.isExiting) {
            val liveParams = requireRoute.getObject("live_params", LiveParamsBean::class.java)
            val fromPage = requireRoute.getString("from_page")
            redirectLandingPageIfNeed(liveParams)
            // fillNType writes n_type into liveParams, which travels on to
            // PublicLiveFragmentNavigation; the join body still sends 0.
            fillNType(liveParams)
            LogFacade.d(TAG, "joinPublicLive: come_from:" + liveParams?.come_from)
            val body = DranoLorRoomBody()
            body.room_id = liveParams?.room_id
            body.token = null
            body.n_type = 0
            body.come_from = liveParams?.come_from ?: ""
            body.ensure_join = liveParams?.ensure_join ?: false
            RetrofitProvider.getService(FriendLiveApi::class.java).joinRoom(body).request {
                onSuccess { room ->
                    reportJoinRoom(room, UUID.randomUUID().toString(), fromPage)
                    // the joined room opens its screen, as a join from the room list does
                    room?.let {
                        DranoLorState.currentRoom = it // the joined room is the room the screen shows
                        NavigatorHolder.navigateWith(PublicLiveFragmentNavigation(it, liveParams, fromPage))
                    }
                    result.postValue(0)
                }
                onFailure {
                    showInputPwdOrQmDialog(liveParams)
                    result.postValue(-1)
                }
            }
        }
        return result
    }

    /**
     * Mode 100 marks a tryst room here, as in getTrystStatus and isMemberAvailable.
     */
    fun isTrystRoom(requireRoute: Route): Boolean {
        val holder = FriendLiveGlobalHolder
        var isTryst = false
        if (holder.roomInfo != null) {
            if (holder.roomInfo?.mode == 100) {
                isTryst = true
            }
        }
        return isTryst
    }

    fun isWeddingHall(requireRoute: Route): Boolean {
        return FriendLiveGlobalHolder.roomInfo?.isWeddingHall() == true
    }

    /**
     * With an id, the member's intimate room is fetched and joined with that id as the target.
     * With a blank id, the user's own room is created through gotoSelfRoom.
     */
    fun joinIntimateRoom(requireRoute: Route) {
        if (!isJoining && !FriendLiveGlobalHolder.isExiting) {
            // The member's id comes under "id", the key MemberRouter.openDranoLor sends.
            val memberId = requireRoute.getString("id")
            if (!memberId.isNullOrBlank()) {
                RetrofitProvider.getService(FriendLiveApi::class.java)
                    .fetchRoomInfo("intimate_room", listOf(memberId))
                    .request {
                        onSuccess { liveParams ->
                            liveParams?.target_id = memberId
                            realJoinRoom(liveParams, null)
                        }
                    }
            } else {
                gotoSelfRoom()
            }
        }
    }

    /**
     * Runs the same search as checkUpMicState, then applies for the mic it finds. It posts 4 when
     * the user is already on a mic, 1 or 2 when applyMicNum succeeds or fails, and 3 when no mic
     * is free. Here 2 means a failed apply, not "no room", and with no presenter room nothing is
     * posted.
     */
    fun upMic(requireRoute: Route): RouteResult<Int> {
        val result = RouteResult<Int>()
        val room = FriendLiveGlobalHolder.presenter?.getRoom()
        val micAreas: List<PublicLiveMicStateInfo>? = room?.mic_areas
        if (room != null && micAreas != null) {
            if (room.getMemberById(AuthSession.getMemberId())?.isInMic() == true) {
                result.postValue(4)
                return result
            }
            val isOwner = room.getMemberById(AuthSession.getMemberId())?.isOwner ?: false
            var micNum = -1
            for (info in micAreas.sortedBy { it.mic_num }) {
                if (isOwner) {
                    if (StringUtil.isEmpty(info.uid)) {
                        micNum = info.mic_num ?: -1
                    }
                } else {
                    // mic 1 is kept for the owner
                    if (info.mic_num != 1 && StringUtil.isEmpty(info.uid)) {
                        micNum = info.mic_num ?: -1
                    }
                }
                if (micNum != -1) {
                    break
                }
            }
            if (micNum != -1) {
                DranoLorRepository().applyMicNum(room.id, micNum) { success, _ -> result.postValue(if (success) 1 else 2) }
                return result
            }
            result.postValue(3)
            return result
        }
        return result
    }

    /**
     * Busy while the matching page is stacked or while the current room is mode 100.
     */
    fun isMatchingOrTryst(requireRoute: Route): Boolean {
        val isMatching = NavigatorHolder.containsFragment(null, FindCpMatchingFragment::class.java)
        var busy = true
        if (!isMatching) {
            val holder = FriendLiveGlobalHolder
            if (holder.roomInfo != null) {
                if (holder.roomInfo?.mode == 100) {
                    return busy
                }
            }
            busy = false
        }
        return busy
    }

    /**
     * Falls back to the route's own params when the fetch returns null; a missing target_id is
     * sent as "".
     */
    fun joinIntimateRoomByParams(requireRoute: Route) {
        if (!isJoining && !FriendLiveGlobalHolder.isExiting) {
            val liveParams = requireRoute.getObject("live_params", LiveParamsBean::class.java)
            val api = RetrofitProvider.getService(FriendLiveApi::class.java)
            val targetId = liveParams?.target_id ?: ""
            api.fetchRoomInfo("intimate_room", listOf(targetId)).request {
                onSuccess { roomParams -> realJoinRoom(roomParams ?: liveParams, null) }
            }
        }
    }

    /**
     * Like isMatchingOrTryst, but modes 21 and 24 and a room with a game in play also count as
     * busy.
     */
    fun isBusyForMatch(requireRoute: Route): Boolean {
        val isMatching = NavigatorHolder.containsFragment(null, FindCpMatchingFragment::class.java)
        var busy = true
        if (!isMatching) {
            val holder = FriendLiveGlobalHolder
            if (holder.roomInfo != null) {
                if (holder.roomInfo?.mode == 100) {
                    return busy
                }
                if (holder.roomInfo?.mode == 21) {
                    return busy
                }
                if (holder.roomInfo?.mode == 24) {
                    return busy
                }
                if (holder.roomInfo?.isPlayingGame() == true) {
                    return busy
                }
            }
            busy = false
        }
        return busy
    }

    /**
     * Type 3 dismisses an existing float view with false, type 4 with true, and every other type
     * is ignored.
     */
    @Subscribe
    fun receiveFloatLifecycleEvent(event: FloatLifecycleEvent) {
        LogFacade.d(TAG, "receiveMaskFloatLifecycleEvent :: setType = " + event.getType())
        val type = event.getType()
        if (type != 3) {
            if (type == 4) {
                val floatViewManager = FloatViewManager
                if (floatViewManager.isFloatViewExist()) {
                    floatViewManager.dismissFloatView(true)
                }
            }
        } else {
            val floatViewManager = FloatViewManager
            if (floatViewManager.isFloatViewExist()) {
                floatViewManager.dismissFloatView(false)
            }
        }
    }

    // ---- from DranoLorModule.kt ----

    object RequestCheckConfigurer : (ResponseCallbacks<Any>) -> Unit {
        /**
         * Only the success handler is set. On success, CheckLiveFragmentAction pops back unless
         * the room page is on top.
         */
        override fun invoke(x: ResponseCallbacks<Any>) {
            x.setOnSuccess(CheckLiveFragmentAction)
        }
    }

    object CheckLiveFragmentAction : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {
        override fun invoke(x: Call<ResponseBaseBean<Any>>, y: Any?) {
            if (NavigatorHolder.getCurrentFragment() !is PublicLiveFragment) {
                NavigatorHolder.popBack()
            }
        }
    }

    /**
     * Runs the same callback on success, API error and failure, so the caller continues whatever
     * the outcome.
     */
    class ResponseCallbackConfigurer(private val onSuccess: () -> Unit) : (ResponseCallbacks<Any>) -> Unit {
        override fun invoke(x: ResponseCallbacks<Any>) {
            x.setOnSuccess { y, z ->
                onSuccess()
            }
            x.setOnError { y, z ->
                onSuccess()
            }
            x.setOnFailure { y, z ->
                onSuccess()
            }
        }
    }

    /**
     * Completes the result with the boolean and ignores the second argument.
     */
    class BooleanCompleteCallback(private val `$result`: LiveResult<Boolean>) :
        (Boolean, Any?) -> Unit {
        override fun invoke(p1: Boolean, p2: Any?) {
            handleResult(p1, p2)
        }

        fun handleResult(p1: Boolean, p2: Any?) {
            `$result`.complete(p1)
        }
    }

    /**
     * 创建房间检查：有弹窗内容则提示，否则继续
     */

    class CheckRoomRequestConfigurer(private val onCreatePublicLive: () -> Unit) :
        (ResponseCallbacks<PublicLiveCreateRoomCheckBean>) -> Unit {
        /**
         * API errors and transport failures both go on to onCreatePublicLive, so only a success
         * that carries a popup stops the flow.
         */
        override fun invoke(x: ResponseCallbacks<PublicLiveCreateRoomCheckBean>) {
            x.setOnSuccess { y, z ->
                showPopupOrProceed(y, z)
            }
            x.setOnError { y, z ->
                onCreatePublicLive()
            }

            x.setOnFailure { y, z ->
                onCreatePublicLive()
            }
        }

        /**
         * A popup with a non-empty title or content shows PublicLiveCreateRoomUnPermissionDialog
         * and stops. A popup with both fields empty, or no popup at all, proceeds. Example: title
         * "" with content "x" shows the dialog with an empty title.
         */
        private fun showPopupOrProceed(y: Call<ResponseBaseBean<PublicLiveCreateRoomCheckBean>>, z:  PublicLiveCreateRoomCheckBean?) {
            val popup= z?.popup
            // Show unpermission dialog or proceed
            if (popup != null) {
                val title = popup.title
                if (title != null && title.isNotEmpty()) {
                    DranoLorModule.showUnPermissionDialog(
                        popup.title, popup.content
                    )
                } else {
                    val content = popup.content
                    if (content != null && content.isNotEmpty()) {
                        DranoLorModule.showUnPermissionDialog(
                            popup.title, popup.content
                        )
                    } else {
                        onCreatePublicLive()
                    }
                }
            } else {
                onCreatePublicLive()
            }
        }
    }



    /**
     * Opens /friend/live with the params. It is handed to switchRoomMode, so it runs only after a
     * mode change.
     */
    class OpenDranoLorRoute(private val liveParams: LiveParamsBean?) : () -> Unit {
        override fun invoke() {
            Router.buildRoute("/friend/live").addParameter("live_params", liveParams).build()
        }
    }

    /**
     * Opens /public/live/create with no params; passed as the callback of
     * showHostActionRuleDialog.
     */
    object CreatePublicLiveAction : () -> Unit {
        override fun invoke() {
            Router.buildRoute("/public/live/create").build()
        }
    }


    /**
     * Asks before changing the mode of the user's room while someone is on a mic. Confirm switches
     * to liveParams.mode and then opens the room; cancel runs NoOpAction. A non-numeric room id
     * becomes null, so switchRoomMode skips the request and opens the room directly.
     */
    class SwitchRoomDialogBuilder(
        private val room: DranoLorRoom?,
        private val liveParams: LiveParamsBean?,
    ) : (ButtonDialogApi) -> Unit {
        override fun invoke(p1: ButtonDialogApi) {
            buildSwitchDialog(p1)
        }

        fun buildSwitchDialog(dialog: ButtonDialogApi) {
            dialog.setTitle("你当前在" + room?.title_theme + "房间，麦上有人，需要切换到陪你听双人房间吗？")
            dialog.setPositiveButton(
                "确认",
                {
                    switchRoomMode(
                        room?.id?.let {
                            it.toIntOrNull()
                        },
                        liveParams?.mode,
                        OpenDranoLorRoute(liveParams)
                    )
                }
            )
            dialog.setNegativeButton("取消", NoOpAction)
        }
    }

    // ---- from DranoLorModule.2.kt ----

    internal class EnterRoomTask(private var liveParams: LiveParamsBean?) : () -> Unit {
        /**
         * Joins with no room id, n_type 0 and the params' come_from. autoHandleError is off, so
         * the handlers below decide what the user sees.
         */
        override fun invoke() {
            val body = DranoLorRoomBody()
            body.room_id = null
            body.token = null
            body.n_type = 0
            val comeFrom: String = if (null == liveParams) "" else liveParams!!.come_from ?: ""
            body.come_from = comeFrom
            HttpLauncher.enqueue(
                RetrofitProvider.instance.getInstanceForClass(FriendLiveApi::class.java)
                    .joinRoom(body),
                autoHandleError = false
            ) {
                // The joined room's id and room_type are copied into the params before the params
                // are routed.
                setOnSuccess { call: Call<ResponseBaseBean<DranoLorRoom?>>, room: DranoLorRoom? ->
                    if (null != liveParams) {
                        val realId: Int? = room?.id?.toInt()
                        liveParams!!.room_id = realId
                    }
                    if (null != room?.room_type) {
                        liveParams?.room_type = room.room_type
                    }
                    // Without a game card, mode 21 opens /friend/live, and any other mode goes
                    // through the host rule page and then /public/live/create.
                    if (null == room?.ext?.game_card) {
                        val ret: Boolean = liveParams?.mode == 21
                        when (ret) {
                            true -> RequestBuilder.create(
                                Router.buildRoute("/friend/live"),
                                "live_params",
                                liveParams
                            ).build()

                            else -> showHostActionRuleDialog(CreatePublicLiveAction
                            )
                        }
                    } else {
                        val ret: Boolean = liveParams?.mode == 21
                        // Example: params mode 21, room mode 1, and a member on a mic. The switch
                        // dialog opens, and routing waits for the user's answer.
                        if (ret && room.mode != liveParams?.mode) {
                            // 有人在麦上时先弹窗确认
                            val item: DranoLorMember? =
                                room.member_list?.firstOrNull { member: DranoLorMember -> member.isInMic }

                            if (item != null) {
                                NavigatorHolder.showDialog(
                                    DialogFactory.createDialog(
                                        false,
                                        false,
                                        SwitchRoomDialogBuilder(room, liveParams)
                                    )
                                )
                                return@setOnSuccess
                            }
                        }

                        if (liveParams?.mode == room.mode) {
                            // 模式一样直接进房
                            RequestBuilder.create(
                                Router.buildRoute("/friend/live"),
                                "live_params",
                                liveParams
                            ).build()
                            return@setOnSuccess
                        }

                        // A live room in another mode needs a mode request first.
                        // OpenDranoLorRoute runs after that request, not here.
                        if (room.isLiving) {
                            val realId: Int? = room.id?.toIntOrNull()
                            switchRoomMode(realId,
                                liveParams?.mode,
                                OpenDranoLorRoute(liveParams)
                            )
                        } else {
                            // A room that is not live opens in the requested mode without any mode
                            // request.
                            RequestBuilder.create(
                                Router.buildRoute("/friend/live"),
                                "live_params",
                                liveParams
                            ).build()
                        }
                    }
                }
                // API errors are dropped; transport failures go to ApiErrorHandler.
                setOnError(IgnoreResultCallback)
                setOnFailure(LogRequestErrorCallback)
            }
        }
    }

    /**
     * Sets the result to true when invoked.
     */
    internal class SetTrueAction(private val result: LiveResult<Boolean>) : () -> Unit {
        override fun invoke() {
            result.setResult(true)
        }
    }

    /**
     * Leaves the current room, logs the exit outcome, and then joins with reason as fromPage,
     * whatever that outcome was.
     */
    internal class ExitRoomTask(private val liveParams: LiveParamsBean?, private val reason: String) : () -> Unit {
        override fun invoke() {
            exitIfInRoom(object : (Boolean?, String?) -> Unit {
                override fun invoke(success: Boolean?, msg: String?) {
                    val logger = LogManager.getService(LogWriter::class.java)
                    logger?.i(TAG, "enterDranoLorRoom::id=" + liveParams?.room_id + "::showLeaveRoomDialog::exitIfInRoom::success:" + success + ",msg:" + msg)
                    realJoinRoom(liveParams, reason)
                }
            })
        }
    }

    /**
     * The exit callback on its own: it logs the outcome and joins with reason as fromPage.
     */
    internal class ExitRoomLogCallbackWithoutLive(
        private val liveParams: LiveParamsBean?,
        private val reason: String
    ) : (Boolean?, String?) -> Unit {
        override fun invoke(success: Boolean?, msg: String?) = onExitResult(
            success, msg
        )

        private fun onExitResult(success: Boolean?, msg: String?) {
            val logger = LogManager.getService(LogWriter::class.java)
            logger?.i(TAG, "enterDranoLorRoom::id=" + liveParams?.room_id + "::exitIfInRoom::success:" + success + ",msg:" + msg)
            realJoinRoom(liveParams, reason)
        }
    }

    /**
     * True on any success, whatever the Int; false on an API error or a failure.
     */
    internal class CheckRoomRequestBuilder(private val result: LiveResult<Boolean>) : (ResponseCallbacks<Int>) -> Unit {
        override fun invoke(request: ResponseCallbacks<Int>) {
            request.setOnSuccess { _: Call<ResponseBaseBean<Int>>, _: Int? ->
                result.setResult(true)
            }
            request.setOnError { apiCall: Call<ResponseBaseBean<Int>>, apiResult: ApiResult? ->
                result.setResult(false)
            }
            request.setOnFailure { apiCall: Call<ResponseBaseBean<Int>>, e: Throwable ->
                result.setResult(false)
            }
        }
    }

    /**
     * 不处理接口返回的错误结果
     */
    internal object IgnoreResultCallback : (Call<ResponseBaseBean<DranoLorRoom?>>, ApiResult?) -> Unit {
        override fun invoke(p1: Call<ResponseBaseBean<DranoLorRoom?>>, p2: ApiResult?) {

        }
    }

    /**
     * Passes the throwable, with the app context, to ApiErrorHandler.handle.
     */
    internal object LogRequestErrorCallback : (Call<ResponseBaseBean<DranoLorRoom?>>, Throwable) -> Unit {
        override fun invoke(p1: Call<ResponseBaseBean<DranoLorRoom?>>, e: Throwable) {
            ApiErrorHandler.handle(AppGlobals.appContext, e)
        }
    }

    // ---- from DranoLorModule.3.kt ----


    // 匹配请求回调：无房间且 next_try 为 true 时以 attempt + 1 重试
    class MatchRequestBlock(
            private val type: Int,
            private val attempt: Int,
            private val onResult: Function1<MatchResultBean?, Unit>
    ) :
        Function1<ResponseCallbacks<MatchResultWrapper?>, Unit> {
        /**
         * Each success stores its come_from in comeFrom. No rooms with next_try true asks again
         * with attempt + 1. No rooms otherwise returns a bean holding only come_from. When rooms
         * exist, the first one is returned with the response's come_from. Errors and failures
         * return an empty bean with the last stored comeFrom. Example: attempt 1 comes back empty
         * with next_try, attempt 2 returns room 7, and the callback gets room 7.
         */
        override fun invoke(requestCallback: ResponseCallbacks<MatchResultWrapper?>) {
            requestCallback.setOnSuccess { _, result ->
                comeFrom = result?.come_from
                var item: MatchResultBean? = null
                if (result?.rooms.isNullOrEmpty()) {
                    if (result?.next_try == true) {
                        fetchMatchResultFrom(type, attempt + 1, onResult)
                    } else {
                        val matchResultBean = MatchResultBean()
                        matchResultBean.come_from = comeFrom
                        onResult.invoke(matchResultBean)
                    }
                    return@setOnSuccess
                }
                result?.rooms?.firstOrNull()?.let {
                    it.come_from = result.come_from
                    item = it
                }
                onResult.invoke(item)
            }
            requestCallback.setOnError { _, _ ->
                val matchResultBean = MatchResultBean()
                matchResultBean.come_from = comeFrom
                onResult.invoke(matchResultBean)
            }
            requestCallback.setOnFailure { _, _ ->
                val matchResultBean = MatchResultBean()
                matchResultBean.come_from = comeFrom
                onResult.invoke(matchResultBean)
            }
        }
    }

    /**
     * Sends multi_recom for the type and attempt, with MatchRequestBlock handling each outcome.
     */
    private fun fetchMatchResultFrom(
            type: Int,
            attempt: Int,
            onResult: Function1<MatchResultBean?, Unit>
    ) {
        RetrofitProvider.getService(FriendLiveApi::class.java).multi_recom(type, attempt)
            .request(true, MatchRequestBlock(type, attempt, onResult))
    }


    /**
     * Named TypeToken that keeps ArrayList<String> available to Gson.
     */
    class StringListTypeToken : TypeToken<ArrayList<String>>()


    /**
     * Maps the outcomes to (true, relation) or (false, null); with a null onResult, all of them
     * are ignored.
     */
    class PlaymateRelationRequestBlock(private val onResult: Function2<Boolean, MemberPlaymateRelation?, Unit>?) :
        Function1<ResponseCallbacks<MemberPlaymateRelation>, Unit> {
        override fun invoke(requestCallback: ResponseCallbacks<MemberPlaymateRelation>) {
            requestCallback.setOnSuccess { _, result ->
                onResult?.invoke(true, result)
            }
            requestCallback.setOnError { _, _ ->
                onResult?.invoke(false, null)
            }
            requestCallback.setOnFailure { _, _ ->
                onResult?.invoke(false, null)
            }
        }
    }


    /**
     * Passes the gift on success and null on error or failure, so onResult is called in each of
     * the three outcomes.
     */
    class GiftRequestBlock(private val onResult: Function1<Gift?, Unit>) :
        Function1<ResponseCallbacks<Gift>, Unit> {
        override fun invoke(requestCallback: ResponseCallbacks<Gift>) {
            requestCallback.setOnSuccess { _, gift -> onResult.invoke(gift) }
            requestCallback.setOnError { _, _ ->
                onResult.invoke(null)
            }
            requestCallback.setOnFailure { _, _ ->
                onResult.invoke(null)
            }
        }
    }

    /**
     * Empty action for buttons that need a callback but do nothing.
     */
    object NoOpAction : Function0<Unit> {
        override fun invoke(): Unit {}
    }


    // 按麦位号排序
    class MicNumComparator : Comparator<PublicLiveMicStateInfo> {
        /**
         * compareValues places a null mic_num before any number.
         */
        override fun compare(o1: PublicLiveMicStateInfo, o2: PublicLiveMicStateInfo): Int {
            return compareValues(o1.mic_num, o2.mic_num)
        }
    }

    // 按麦位号排序
    class MicNumSortComparator : Comparator<PublicLiveMicStateInfo> {
        /**
         * Same ordering as MicNumComparator.
         */
        override fun compare(o1: PublicLiveMicStateInfo, o2: PublicLiveMicStateInfo): Int {
            return compareValues(o1.mic_num, o2.mic_num)
        }
    }

    // ---- from DranoLorModule.4.kt ----

    // 匹配
    class MatchRoomCallback(private val roomMode: Ref.IntRef, private val enterType: String) : (MatchResultBean?) -> Unit {
        override fun invoke(bean: MatchResultBean?) {
            onMatchResult(bean)
        }

        /**
         * Hides the loading view first. A bean with no id means no room was found: mode 24 ends
         * with a toast, and any other mode opens /live/create with that mode and come_from. A bean
         * with an id opens /live/join for that room. roomMode is an IntRef, so the value used is
         * the one it holds when the callback runs.
         */
        fun onMatchResult(bean: MatchResultBean?) {
            EventBusProxy.post(ShowEvent(false))
            if (bean?.id == null) {
                LogFacade.info(TAG, "getMatchRoom cb create: come_from:${bean?.come_from}")
                if (roomMode.element == 24) {
                    ToastUtils.showToast("没有找到合适的房间")
                    return
                }
                val builder = Router.buildRoute("/live/create")
                val params = LiveParamsBean()
                params.n_type = 1
                params.room_type = 20001
                params.mode = roomMode.element
                params.come_from = bean?.come_from
                params.enter_type = enterType
                builder.addParameter("live_params", params)
                        .build()
            } else {
                LogFacade.info(TAG, "getMatchRoom cb join: come_from:${bean?.come_from}")
                val builder = Router.buildRoute("/live/join")
                val params = LiveParamsBean()
                params.room_id = bean.id
                params.n_type = 1
                params.room_type = bean.room_type
                params.come_from = bean.come_from
                params.enter_type = enterType
                builder.addParameter("live_params", params)
                        .build()
            }
        }
    }

    /**
     * True when the family has no creation time (null or 0); false on an API error or a failure.
     */
    class HistoryFamilyRequest(private val liveResult: LiveResult<Boolean>) : (ResponseCallbacks<HistoryFamilyData>) -> Unit {
        override fun invoke(request: ResponseCallbacks<HistoryFamilyData>) {
            request.setOnSuccess { call, data ->
                val result = data?.auth_data?.created_timestamp == null || data?.auth_data?.created_timestamp == 0L
                liveResult.postValue(result)
            }
            request.setOnError { call, result ->
                liveResult.postValue(false)
            }
            request.setOnFailure { call, e ->
                liveResult.postValue(false)
            }
        }
    }

    class DelayedBooleanHandler(private val liveResult: LiveResult<Boolean>) : (Boolean) -> Unit {
        override fun invoke(value: Boolean) {
            postValue(value)
        }

        /**
         * Posts the value on the main thread 50 ms later rather than at once.
         */
        fun postValue(value: Boolean) {
            Threads.runOnMainDelayed(50L) {
                liveResult.postValue(value)
            }
        }
    }

    class MicNumComparator2<T> : Comparator<PublicLiveMicStateInfo> {
        /**
         * Same mic_num ordering as the other comparators; T plays no part.
         */
        override fun compare(o1: PublicLiveMicStateInfo, o2: PublicLiveMicStateInfo): Int {
            return compareValues(o1.mic_num, o2.mic_num)
        }

    }

    object BeneCardInfoRequest : (ResponseCallbacks<BeneCardInfo>) -> Unit {
        /**
         * Only a success handler, ConfessionCardResponseCallback, is set.
         */
        override fun invoke(request: ResponseCallbacks<BeneCardInfo>) {
            request.setOnSuccess(ConfessionCardResponseCallback)
        }
    }


    object ApiResultRequest : (ResponseCallbacks<ApiResult>) -> Unit {
        /**
         * A success handler that does nothing; errors and failures get no handler here.
         */
        override fun invoke(request: ResponseCallbacks<ApiResult>) {
            request.setOnSuccess { call, result -> }
        }
    }

    /**
     * Uses the first model's room. A non-zero room id opens /friend/live as join_member_room with
     * targetId. An id of 0 or missing, an API error, or a failure all open the user's own room. An
     * empty or null list does nothing.
     */
    class MemberListRequest(private val targetId: String) : (ResponseCallbacks<List<MemberStateExtModel>>) -> Unit {
        override fun invoke(request: ResponseCallbacks<List<MemberStateExtModel>>) {
            request.setOnSuccess { call, list ->
                if (!list.isNullOrEmpty()) {
                    val model =
                        list.firstOrNull()
                    val roomId = model?.room?.room_id
                    val roomType = model?.room?.room_type
                    if (roomId != null && roomId != 0) {
                        val builder = Router.buildRoute("/friend/live")
                        val params = LiveParamsBean()
                        params.room_id = roomId
                        params.n_type = 1
                        params.target_id = targetId
                        params.room_type = roomType
                        params.enter_type = "join_member_room"
                        builder.addParameter("live_params", params).build()
                    } else {
                        gotoSelfRoom()
                    }
                }
            }
            request.setOnError { call, result ->
                gotoSelfRoom()
            }
            request.setOnFailure { call, e ->
                gotoSelfRoom()
            }
        }
    }

    // ---- from DranoLorModule.5.kt ----


    fun getRoomTypeNameFrom(roomType: Int): String {
        // Differs from getRoomTypeName: here 4, 6 and 10 map to sudgame, umo and ktv, and every
        // other type maps to audio.
        var roomTypeName = ""
        when (roomType) {
            4 -> roomTypeName = "sudgame"
            6 -> roomTypeName = "umo"
            10 -> {
                roomTypeName = "ktv"
            }
            else -> roomTypeName = "audio"
        }
        return roomTypeName
    }

    /**
     * Configures all three handlers. Each one hides the loading view with ShowEvent(false) and
     * tracks the public_tab click.
     */
    class MatchRoomRequest(val roomType: Int) :
        Function1<ResponseCallbacks<MatchResultWrapper>, Unit> {

        class MatchSuccessHandler(val roomType: Int) :
            Function2<Call<ResponseBaseBean<MatchResultWrapper>>, MatchResultWrapper?, Unit> {
            override fun invoke(
                p1: Call<ResponseBaseBean<MatchResultWrapper>>,
                p2: MatchResultWrapper?
            ) {
                // Example: roomType 10 with no rooms tracks a failed click and opens /live/create
                // with enter_type auto_open_ktv. With room 55, it tracks success with id 55 and
                // opens /live/join for 55 with enter_type ktv. Types other than 4, 6 and 10 leave
                // enter_type unset on create, and types other than 10 leave it unset on join.
                EventBusManager.post(ShowEvent(false))
                val firstItem: MatchResultBean? =
                    p2?.rooms?.let { it.firstOrNull() }
                if (firstItem?.id == null) {
                    //房间id为空，则没有找到空房
                    LiveTrackReporter.trackMutualClick(
                        "public_tab",
                        DranoLorModule.instance.getRoomTypeNameFrom(roomType),
                        "",
                        null,
                        false
                    )
                    Router.buildRoute("/live/create").run {
                        val param = LiveParamsBean().apply {
                            n_type = 1
                            room_type = 20001
                            come_from = p2?.come_from
                            when (roomType) {
                                10 -> {
                                    enter_type = "auto_open_ktv"
                                }
                                6 -> {
                                    enter_type = "auto_open_umo"
                                }
                                4 -> {
                                    enter_type = "auto_open_sud"
                                }
                            }
                        }
                        addParameter("live_params", param)
                    }.build()
                } else {
                    LiveTrackReporter.trackMutualClick(
                        "public_tab",
                        instance.getRoomTypeNameFrom(roomType),
                        "",
                        firstItem.id,
                        true
                    )
                    Router.buildRoute("/live/join").run {
                        val param = LiveParamsBean().apply {
                            room_id = firstItem?.id
                            firstItem?.let {
                                n_type = 1
                                room_type = it.room_type
                                mode = it.mode
                            }
                            p2?.let {
                                come_from = it.come_from
                            }
                            when (roomType) {
                                10 -> {
                                    enter_type = "ktv"
                                }
                            }
                        }
                        addParameter("live_params", param)
                    }.build()
                }
            }
        }

        class MatchApiResultHandler(val roomType: Int) :
            Function2<Call<ResponseBaseBean<MatchResultWrapper>>, ApiResult?, Unit> {
            override fun invoke(
                p1: Call<ResponseBaseBean<MatchResultWrapper>>,
                p2: ApiResult?
            ) {
                // API error: hides the loading view and tracks a failed click; no route opens.
                EventBusManager.post(ShowEvent(false))
                LiveTrackReporter.trackMutualClick(
                    "public_tab",
                    instance.getRoomTypeNameFrom(roomType),
                    "",
                    null,
                    false
                )
            }
        }

        class MatchFailureHandler(val roomType: Int) :
            Function2<Call<ResponseBaseBean<MatchResultWrapper>>, Throwable?, Unit> {
            override fun invoke(
                p1: Call<ResponseBaseBean<MatchResultWrapper>>,
                p2: Throwable?
            ) {
                // Transport failure: same as the API error case, hiding the loading view and
                // tracking a failed click without opening a route.
                EventBusManager.post(ShowEvent(false))
                LiveTrackReporter.trackMutualClick(
                    "public_tab",
                    instance.getRoomTypeNameFrom(roomType),
                    "",
                    null,
                    false
                )
            }
        }

        override fun invoke(p1: ResponseCallbacks<MatchResultWrapper>) {
            // Assigns fresh handler instances keyed by roomType.
            p1.onSuccess = MatchSuccessHandler(roomType)
            p1.onError = MatchApiResultHandler(roomType)
            p1.onFailure = MatchFailureHandler(roomType)
        }
    }

    /**
     * On success, reports the join and completes the callback with 1. An API error posts
     * RoomRequestFailedEvent, and a failure posts it and also shows an error toast.
     */
    class LiveRoomRequest(
        private val paramsRef: ValueRef<LiveParamsBean>,
        private val source: String,
        private val callback: CompletionCallback<Int>
    ) : Function1<ResponseCallbacks<DranoLorRoom>, Unit> {

        object DranoLorRoomFailureHandler :
            Function2<Call<ResponseBaseBean<DranoLorRoom>>, Throwable?, Unit> {
            override fun invoke(
                p1: Call<ResponseBaseBean<DranoLorRoom>>,
                p2: Throwable?
            ) {
                // The event is posted before the toast is shown.
                EventBusManager.post(RoomRequestFailedEvent())
                ApiErrorHandler.showErrorToast(AppGlobals.appContext, p2)
            }
        }

        override fun invoke(p1: ResponseCallbacks<DranoLorRoom>) {
            p1.onSuccess = OnSuccess(paramsRef, source, callback)
            p1.onError = OnError
            p1.onFailure = DranoLorRoomFailureHandler
        }
    }

    /** A joined room: reports the join under the page it came from and completes with 1. */
    class OnSuccess(
        private val paramsRef: ValueRef<LiveParamsBean>,
        private val source: String,
        private val callback: CompletionCallback<Int>
    ) : Function2<Call<ResponseBaseBean<DranoLorRoom>>, DranoLorRoom?, Unit> {
        override fun invoke(p1: Call<ResponseBaseBean<DranoLorRoom>>, p2: DranoLorRoom?) {
            // A fresh UUID keys each report, so two joins never share an APM id.
            reportJoinRoom(p2, UUID.randomUUID().toString(), source)
            callback.complete(1)
        }
    }

    /** An API error of the join: the failure event, as for a transport failure. */
    object OnError : Function2<Call<ResponseBaseBean<DranoLorRoom>>, ApiResult?, Unit> {
        override fun invoke(p1: Call<ResponseBaseBean<DranoLorRoom>>, p2: ApiResult?) {
            EventBusManager.post(RoomRequestFailedEvent())
        }
    }

    class BooleanResultCallback(private val callback: CompletionCallback<Int>) :
        Function2<Boolean, Any?, Unit> {
        override fun invoke(p1: Boolean, p2: Any?) {
            onResult(p1, p2)
        }

        // Completes with 1 on success and 2 otherwise
        fun onResult(result: Boolean, message: Any?) {
            if (result) callback.complete(1)
            else {
                callback.complete(2)
            }
        }
    }
}
