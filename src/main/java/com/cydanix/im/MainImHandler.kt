/*
 * Receives server push messages over the websocket client through two paths: a text handler
 * filtered by login and message type, and a byte-payload event listener. Both parse the payload
 * into MainImMsgBean and hand it to handleMainImMsg on the main thread. handleMainImMsg dispatches
 * on msgType to route navigation, event-bus posts, a log upload, or a recommendation or red-packet
 * popup. registerListener must be called before anything arrives, and unregisterListener with the
 * same two objects stops delivery. The object shares waitReceptionTimes and currentDialog across
 * calls.
 */
package com.cydanix.im

import app.analytics3.AnalyticsSdk
import android.annotation.SuppressLint
import app.common3.AppGlobals
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.wss.msg.WssMsgWrapper
import com.cydanix.feature.echo.echo_api.ui.EchoDialogRecomLiveRoomNewV2
import com.cydanix.feature.echo.echo_api.ui.dialog.NewUserFirstWithDrawToZFBDialog
import com.cydanix.feature.echo.echo_api.ui.dialog.OnMicRedPacketDialog
import com.cydanix.feature.echo.echo_api.ui.dialog.OnMicRedPacketDialog2
import com.cydanix.feature.echo.echo_api.ui.dialog.StartMatchGameFullScreenDialog
import com.cydanix.feature.member.avatar.upload.UploadAvatarFragment
import com.cydanix.feature.member.tags.MaleRecomListFragment
import com.cydanix.feature.member.tags.MaleTagsFragment
import com.cydanix.dranolor.dranolor_api.match.FindCpMatchingFragment
import com.cydanix.member.guide.ui.WidgetTeachingGuideFragment
import com.cydanix.pay.api.ui.pay.PayMethodFragment
import com.cydanix.pay.api.ui.rose.BuyRoseFragment
import com.daltavia.business.moment.publish.ui.publish.NewPublishFragment
import com.daltavia.business.moment.publish.ui.publish.PublicTypeFragment
import com.daltavia.business.moment.ui.dialog.LoginGuideStepPageFragment
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.wss.bean.WssResponseMessage
import com.daltavia.feature.login.register.ui.RegisterChatGuideFragment
import app.dialog2.ShowInterval
import event.ShowGrabEvent
import app.event.bus.EventBusProxy
import app.util7.JsonUtils
import app.log5.TTLogInitializer
import app.config8.MarketConfig
import app.dranolor.dialog.NavigatorHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.encounter.PopupStrategyManager
import app.router.config.Router
import app.module.main.account.event.LivePopupEvent
import cn.com.elradex.member.bean.EventEnterRoom
import cn.com.elradex.member.bean.EventLoveRoomRefuse
import com.elradex.live.common.data.bean.IMCustomMsg
import feature.call.live.api.core.stage.RoomManager
import app.session.AuthSession
import analytics.event2.AnalyticsEvent
import app.common.util.isNullish
import app.task3.Threads
import analytics.AnalyticsTracker
import wss.WssClient
import wss.state.WssEventListener
import app.im.wss.WssMessageHandler
import java.util.concurrent.ConcurrentHashMap

object MainImHandler {
    /**
     * Whitelist used only by mainImListener.accepts. The byte-payload path does not consult it,
     * and handleMainImMsg has no else branch, so any unlisted msgType arriving there does nothing.
     */
    private val msgTypes = setOf(
        "notify_match", "TRYST2_ACTIVITY_WAIT_RECEPTION", "CM_UPLOAD_LOG", "POP_BIG_AUDIO_TRYST_TRIADIC_ROOM", "PopStyleAndMsgType_PopBig",
        "LOVE_ROOM_INVITE", "LOVE_ROOM_ENTER", "LOVE_ROOM_REFUSE", "LOVE_ROOM_UPDATE")
    /**
     * Maps unique_id, or 0 when it is absent, to the wall-clock millis at which the wait-reception
     * message was handled. It is written only in handleMainImMsg and is public so other code can
     * read it.
     */
    val waitReceptionTimes = ConcurrentHashMap<Int, Long>()
    /**
     * Holds the last popup dialog built by the two popup branches. It is assigned before the null
     * check, so a factory that returns null clears it.
     */
    private var currentDialog: BaseDialogFragment? = null

    /**
     * Text-message path. WssClient asks accepts first, then calls handleMessage with the raw
     * string.
     */
    private val mainImListener = object : WssMessageHandler {
        /**
         * 主动接收的 im 消息入口
         * 主动匹配：收到im消息直接进入对方房间
         *
         * @param content 消息内容
         * @param wssMsgWrapper 消息类
         */
        override fun handleMessage(content: String, wssMsgWrapper: WssMsgWrapper) {
            // Content that is null or fails to parse is dropped without any log. The parse runs on
            // the calling thread, while handling is posted to the main thread.
            val bean = JsonUtils.fromJson(content, MainImMsgBean::class.java) ?: return
            // Posted to the main thread, so handleMainImMsg rechecks login, which may have changed
            // since accepts ran.
            Threads.runOnMainDelayed { handleMainImMsg(bean) }
        }

        // The type argument is ignored. Only the login state and membership of msgType in msgTypes
        // decide acceptance.
        override fun accepts(type: String, msgType: String): Boolean {
            // 登录后才处理关注的消息类型
            return AuthSession.isLoggedIn() && msgTypes.contains(msgType)
        }

        override fun getName(): String {
            // Name this handler reports to WssClient.
            return "MainImManager"
        }
    }

    /**
     * Byte-payload path. It has no type or login filter before parsing; login is checked only once
     * the bean reaches the main thread.
     */
    private val wssEventListener = object : WssEventListener<WssResponseMessage> {

        @SuppressLint("CheckResult")
        override fun onEvent(t: WssResponseMessage) {
            // Payloads that are not a ByteArray are ignored here.
            if (t.data !is ByteArray) return
            // Decoding and JSON parsing run on the io scheduler, and the bean is delivered on the
            // main thread.
            Observable.create<MainImMsgBean> {
                try {
                    // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
                    val msg = String(t.data as ByteArray)
                    val bean = JsonUtils.fromJson<MainImMsgBean>(msg, MainImMsgBean::class.java)
                    if (bean != null)
                        it.onNext(bean)
                    // When parsing yields null, the stream completes without emitting, so the
                    // subscriber never runs.
                    it.onComplete()
                } catch (e: java.lang.Exception) {
                    // A thrown parse error is printed and swallowed. The stream then neither emits
                    // nor completes, so the subscribe lambda is not reached.
                    e.printStackTrace()
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Login is checked on the main thread, after the background parse.
                    if (!AuthSession.isLoggedIn()) return@subscribe
                    handleMainImMsg(it)
                }
        }
    }

    fun registerListener() {
        // Both observers are registered in one call. unregisterListener must pass the same
        // instances to undo this.
        WssClient.registerMessageObserver(wssEventListener, mainImListener)
    }

    fun unregisterListener() {
        WssClient.unregisterMessageObserver(wssEventListener, mainImListener)
    }

    /**
     * Runs on the main thread for both paths. Login is checked before any branch, and a msgType
     * with no branch falls through silently.
     */
    private fun handleMainImMsg(bean: MainImMsgBean) {
        if (!AuthSession.isLoggedIn()) return
        when (bean.msgType) {
            "notify_match" -> {
                // A route result equal to true skips the match jump. Any other result, null
                // included, goes on to open the live room.
                if (Router.navigate2("/in/gameroom") == true)
                    return
                val request = Router.buildRoute("/friend/live")
                val liveParams = LiveParamsBean()
                liveParams.mode = 100
                liveParams.room_id = bean.room?.room_id
                liveParams.n_type = 1
                liveParams.room_type = 20001
                liveParams.come_from = "matched_tryst2"
                // When event_source is nullish, enter_type keeps whatever LiveParamsBean sets by
                // default.
                if (!bean.event_source.isNullish()) {
                    liveParams.enter_type = bean.event_source
                }
                // Both values are read from FindCpMatchingFragment at the moment the message is
                // handled, not stored with the message.
                liveParams.game_try = FindCpMatchingFragment.gameTy
                liveParams.clickTopRecommendTimeStamp = FindCpMatchingFragment.clickTopItemTimestamp
                request.withParam("live_params", liveParams).navigate()
                // 上报抢单成功
                if (bean.unique_id != null && bean.scene_type == "online_contending" && AuthSession.getAccount().getSelfInfo().anchor_role != 0) {
                    val event = AnalyticsEvent("order_msg")
                    event.put("order_id", bean.unique_id ?: 0)
                    event.put("status", "success")
                    // When the tracker service is not available, getService returns null and the
                    // event is dropped.
                    AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
                }
            }
            "TRYST2_ACTIVITY_WAIT_RECEPTION" -> {
                // A missing unique_id still stores a timestamp under key 0, so such messages
                // overwrite each other there. The ShowGrabEvent is posted only when an id is
                // present.
                waitReceptionTimes[bean.unique_id ?: 0] = System.currentTimeMillis()
                if (bean.unique_id != null)
                    EventBusProxy.post(
                        ShowGrabEvent(bean.unique_id ?: 0, bean.member, true)
                    )
            }
            // a 1:1 call: its invite pops up over the home; the caller's match page hears its refusal, or
            // leaves for its room, which opens as the callee's accept opens it; the running call hears its
            // room's updates (a hang-up)
            "LOVE_ROOM_INVITE" -> bean.love_invite_member?.let { EventBusProxy.post(LivePopupEvent(it)) }
            "LOVE_ROOM_REFUSE" -> EventBusProxy.post(EventLoveRoomRefuse(bean.refuse_msg))
            "LOVE_ROOM_ENTER" -> {
                // A missing love_room returns from handleMainImMsg, so neither the event nor the
                // navigation happens.
                val room = bean.love_room ?: return
                // The event is posted before navigation, so subscribers see the room before its
                // screen opens.
                EventBusProxy.post(EventEnterRoom(room))
                // Room mode 7 opens the audio route and any other mode opens the video route. Both
                // receive the room id, the room itself and user_type 0.
                Router.build(if (room.mode == 7) "/live/1v1_audio_room" else "/live/1v1_video_room").apply {
                    put("id", room.room_id)
                    put("loveVideoRoom", room)
                    put("user_type", 0)
                }.navigate()
            }
            "LOVE_ROOM_UPDATE" -> RoomManager.onRoomUpdate(IMCustomMsg().apply {
                love_room = bean.love_room
                hang_up_member_id = bean.hang_up_member_id
            })
            "CM_UPLOAD_LOG" -> {
                // Flushes and uploads the local log whenever the server sends this message type.
                TTLogInitializer.flushAndUpload()
            }
            "POP_BIG_AUDIO_TRYST_TRIADIC_ROOM" -> {
                // A chain of guards follows, and the first one that matches drops the popup.
                // is_young compares with true, so a null value counts as not young.
                if (AuthSession.getAccount().getSelfInfo().is_young == true) return
                if (!AuthSession.isLoggedIn()) return

                // The as? cast turns a non-Boolean or null route result into "not true", so only
                // an explicit true aborts.
                if (Router.navigate2("/in/live_room") as? Boolean == true) {
                    return
                }

                val navigator = NavigatorHolder
                // A red-packet dialog that is already present blocks this popup, and so does the
                // withdraw dialog checked next.
                val onMicRedPacketDialogCurrent = navigator.containsFragment(null, OnMicRedPacketDialog::class.java)
                if (onMicRedPacketDialogCurrent) {
                    return
                }
                val newUserFirstWithDrawToZFBDialog = navigator.containsFragment(null, NewUserFirstWithDrawToZFBDialog::class.java)
                if (newUserFirstWithDrawToZFBDialog) {
                    return
                }
                // This is null when there is no current fragment. The equality check and the list
                // check below then do not match.
                val topFragmentName = navigator.getCurrentFragment()?.javaClass?.name
                if (topFragmentName == FindCpMatchingFragment::class.qualifiedName) {
                    return
                }
                val className = listOf(
                    UploadAvatarFragment::class.qualifiedName ?: "",
                    WidgetTeachingGuideFragment::class.qualifiedName ?: "",
                    MaleTagsFragment::class.qualifiedName ?: "",
                    MaleRecomListFragment::class.qualifiedName ?: "",
                    LoginGuideStepPageFragment::class.qualifiedName ?: "",
                    RegisterChatGuideFragment::class.qualifiedName ?: "",
                    StartMatchGameFullScreenDialog::class.qualifiedName ?: ""
                )
                if (!topFragmentName.isNullish() && className.contains(topFragmentName)) {
                    return
                }
                // Two entries are literal class names, so the match is exact by fully qualified
                // name. Moving or renaming those classes stops this guard from matching, with no
                // compile error.
                val publishClassname = listOf(
                    PublicTypeFragment::class.qualifiedName,
                    "com.daltavia.business.moment.publish.ui.publish.PublicStickersEmojiFragment",
                    NewPublishFragment::class.qualifiedName,
                    "com.daltavia.business.moment.publish.ui.publish.PublishMomentFragment"
                )
                // getCurrentFragment is queried again here rather than reusing topFragmentName, so
                // each guard sees the top fragment at the time of its own call.
                if (publishClassname.contains(navigator.getCurrentFragment()?.javaClass?.name)) {
                    return
                }
                val flutterBuyRoseClass = listOf(
                    BuyRoseFragment::class.qualifiedName,
                    PayMethodFragment::class.qualifiedName
                )
                if (flutterBuyRoseClass.contains(navigator.getCurrentFragment()?.javaClass?.name)) {
                    return
                }

                // Only popBigInfo.room_id is required to be non-null. Login is checked once more
                // before the dialog is built.
                if (bean.popBigInfo?.room_id == null || !AuthSession.isLoggedIn()) return

                val member = AuthSession.getAccount().getSelfInfo()
                // 非男性且有家族的用户弹上麦红包，其余弹推荐房
                if (!member.isMale() && member.family != null) {
                    // When the running app's package equals the configured primary package, the
                    // red-packet branch shows nothing.
                    if (AppGlobals.appContext.packageName == MarketConfig.getPackageConfig().primaryPackage) {
                        return
                    }
                    val dialog = OnMicRedPacketDialog2.newInstance(bean.popBigInfo)
                    currentDialog = dialog
                    dialog?.let {
                        // The red-packet dialog uses a default ShowInterval, unlike the
                        // recommendation dialog below.
                        navigator.showDialog(it, interval = ShowInterval())
                    }
                } else {
                    // These two screens block only the recommendation branch. A non-male family
                    // member on them still gets the red-packet dialog.
                    val boxMemberClassNames = listOf(
                        "com.daltavia.business.moment.welvelor.GameHallFragment",
                        "com.daltavia.feature.webview.ui.WebViewFragment"
                    )
                    if (boxMemberClassNames.contains(navigator.getCurrentFragment()?.javaClass?.name)) {
                        return
                    }
                    val dialog = PopupStrategyManager.createRecomDialog(bean.popBigInfo)
                    currentDialog = dialog
                    dialog?.let {
                        val interval = ShowInterval()
                        // maxCount is fixed at 100. shownCount is 3 only when the popup setting
                        // exists and its cover switch is true; a null setting or a false switch
                        // gives 0.
                        interval.maxCount = 100
                        interval.shownCount =
                            if (PopupStrategyManager.getRecommendRoomPopSetting()?.feature_dialog_cover_switch == true)
                                3
                            else
                                0
                        navigator.showDialog(it, interval = interval)
                    }

                }


            }
            "PopStyleAndMsgType_PopBig" -> {

                // Repeats the guard chain of POP_BIG_AUDIO_TRYST_TRIADIC_ROOM. It differs in
                // reading popupInfo, having no gender or family split, and always building
                // EchoDialogRecomLiveRoomNewV2. A change to one chain's guards is not reflected in
                // the other.
                if (AuthSession.getAccount().getSelfInfo().is_young == true) return
                if (!AuthSession.isLoggedIn()) return
                if (Router.navigate2("/in/live_room") as? Boolean == true) {
                    return
                }

                val navigator = NavigatorHolder
                val onMicRedPacketDialogCurrent = navigator.containsFragment(null, OnMicRedPacketDialog::class.java)
                if (onMicRedPacketDialogCurrent) {
                    return
                }
                val newUserFirstWithDrawToZFBDialog =
                    navigator.containsFragment(null, NewUserFirstWithDrawToZFBDialog::class.java)
                if (newUserFirstWithDrawToZFBDialog) {
                    return
                }
                val topFragmentName = navigator.getCurrentFragment()?.javaClass?.name
                if (topFragmentName == FindCpMatchingFragment::class.qualifiedName) {
                    return
                }
                val className = listOf(
                    UploadAvatarFragment::class.qualifiedName ?: "",
                    WidgetTeachingGuideFragment::class.qualifiedName ?: "",
                    MaleTagsFragment::class.qualifiedName ?: "",
                    MaleRecomListFragment::class.qualifiedName ?: "",
                    LoginGuideStepPageFragment::class.qualifiedName ?: "",
                    RegisterChatGuideFragment::class.qualifiedName ?: "",
                    StartMatchGameFullScreenDialog::class.qualifiedName ?: ""
                )
                if (!topFragmentName.isNullish() && className.contains(topFragmentName)) {
                    return
                }
                val publishClassname = listOf(
                    PublicTypeFragment::class.qualifiedName,
                    "com.daltavia.business.moment.publish.ui.publish.PublicStickersEmojiFragment",
                    NewPublishFragment::class.qualifiedName,
                    "com.daltavia.business.moment.publish.ui.publish.PublishMomentFragment"
                )
                if (publishClassname.contains(navigator.getCurrentFragment()?.javaClass?.name)) {
                    return
                }
                val flutterBuyRoseClass = listOf(
                    BuyRoseFragment::class.qualifiedName,
                    PayMethodFragment::class.qualifiedName
                )
                if (flutterBuyRoseClass.contains(navigator.getCurrentFragment()?.javaClass?.name)) {
                    return
                }

                // This branch requires popupInfo.room_id, not popBigInfo.room_id, so the two
                // message types carry their room in different fields.
                if (bean.popupInfo?.room_id == null || !AuthSession.isLoggedIn()) return

                val boxMemberClassNames = listOf(
                    "com.daltavia.business.moment.welvelor.GameHallFragment",
                    "com.daltavia.feature.webview.ui.WebViewFragment"
                )
                // These two screens block this popup for every user, not only in one branch as in
                // the case above.
                if (boxMemberClassNames.contains(
                        navigator.getCurrentFragment()?.javaClass?.name
                    )
                ) {
                    return
                }
                // A null from newInstance still overwrites currentDialog and skips showing.
                val dialog = EchoDialogRecomLiveRoomNewV2.newInstance(bean.popupInfo)
                currentDialog = dialog
                dialog?.let {
                    val interval = ShowInterval()
                    interval.maxCount = 100
                    // Same interval rule as the recommendation dialog above: shownCount is 3 when
                    // the cover switch is on, otherwise 0, with maxCount 100.
                    interval.shownCount =
                        if (PopupStrategyManager.getRecommendRoomPopSetting()?.feature_dialog_cover_switch == true)
                            3
                        else
                            0
                    navigator.showDialog(it, interval = interval)
                }
            }
        }
    }
}
