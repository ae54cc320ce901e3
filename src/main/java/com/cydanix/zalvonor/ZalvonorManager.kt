/*
 * Routes relationship, announcement and popup push messages from the WebSocket connection to
 * per-type handlers that show dialogs, build routes or post events. Messages arrive two ways: the
 * WssMessageHandler path parses a JSON string and dispatches on the main thread through
 * Threads.runOnMainDelayed, and the WssEventListener path decodes byte payloads as UTF-8 on the io
 * scheduler, then dispatches on the main thread. Both paths end in dispatch, which picks a handler
 * from handlersByType by msgType, and that same map decides which types accepts claims.
 * registerWssListener and unregisterWssListener add and remove both listeners together, while
 * subscribeWssEvents fetches pending relation requests once and opens a bind page for each one.
 */
package com.cydanix.zalvonor

import android.annotation.SuppressLint
import app.zalvonor.api.RelationApi
import wss.WssClient
import com.cydanix.core.common.data.event.EventPetChanged
import com.cydanix.core.common.data.zalvonor.CpAchievementBean
import com.cydanix.core.common.data.zalvonor.ZalvonorDialogSendCpEvent
import com.cydanix.core.common.data.zalvonor.ZalvonorMsgBean
import com.cydanix.core.common.data.zalvonor.ReceiveRelationListBean
import com.cydanix.core.common.data.zalvonor.ReceiveRelationResultBean
import com.cydanix.core.wss.msg.WssMsgWrapper
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.zalvonor.dialog.GuanpeiliangyuanDialog
import com.cydanix.zalvonor.dialog.GuanpeiliangyuanViewData
import com.cydanix.zalvonor.dialog.ZalvonorApplyRelationDialog
import com.cydanix.zalvonor.dialog.MemberPromoteHostDialog
import com.cydanix.zalvonor.dialog.ReachRelationBigDialog
import com.cydanix.zalvonor.dialog.ReachRelationFailDialog
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.wss.bean.WssResponseMessage
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.dranolor.dialog.NavigatorHolder
import app.common.request.ApiErrorHandler
import app.event.bus.EventBusProxy
import app.event2.CoupleRingEvent
import app.event2.CpAchievementEvent
import app.event2.EffectDialogEvent
import app.event2.PairCountEvent
import app.event2.RelationshipEvent
import app.event2.RoomMessageEvent
import app.event2.RoomPairEvent
import app.event2.RoomPopupEvent
import app.util7.JsonUtils
import wss.state.WssEventListener
import app.log6.LogFacade
import app.api4.RetrofitProvider
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import parameter.ParameterType
import app.dialog2.ShowInterval
import app.router.config.Router
import app.session.AuthSession
import app.task3.Threads
import app.im.wss.WssMessageHandler

object ZalvonorManager {

    /**
     * The same listener instances are passed to both registerMessageObserver and
     * unregisterMessageObserver, so they are created once and held here.
     */
    private val messageListener = ZalvonorMessageListener()
    private val wssEventListener = ZalvonorWssListener()

    // -------- Message Listener (WssMessageHandler) --------

    private class ZalvonorMessageListener : WssMessageHandler {
        // When fromJson yields null, the message is dropped before anything is posted; otherwise
        // only the dispatch is moved to the main thread, and parsing happens on the calling
        // thread.
        override fun handleMessage(data: String, wssMsgWrapper: WssMsgWrapper) {
            val msgBean = JsonUtils.fromJson(data, ZalvonorMsgBean::class.java) ?: return

            // Handle on the main thread
            Threads.runOnMainDelayed {
                dispatch(msgBean)
            }
        }

        override fun accepts(wssWrapperType: String, msgType: String): Boolean {
            // Claims a message only when its msgType is a key of handlersByType; the wrapper type
            // is not consulted, so adding a map entry is enough to make this listener accept a new
            // type.
            return handlersByType.keys.contains(msgType)
        }

        override fun getName(): String {
            return "ZalvonorManager"
        }
    }

    /**
     * Types with no entry in the map fall through the safe call and are ignored without any log.
     */
    private fun dispatch(msgBean: ZalvonorMsgBean) {
        handlersByType[msgBean.msgType]?.invoke(msgBean)
    }

    /**
     * Keys must match msgType exactly, including case; each value is the process function of one
     * of the private handler objects below.
     */
    private val handlersByType: Map<String, (ZalvonorMsgBean) -> Unit> = mapOf(
        "SEND_IMY_BIND_REQ" to RelationBindRequestHandler::process,
        "SEND_IMY_BIND_RES" to RelationBindResponseHandler::process,
        "SEND_IMY_BIND_REQ_ROOM" to RelationBindRoomRequestHandler::process,
        "RelationBindNotify" to RelationBindNotifyHandler::process,
        "HAND_HOLD_BROADCAST" to HandHoldBroadcastHandler::process,
        "OFFICIAL_ANNOUNCEMENT_NOTIFY_GLOBAL" to OfficialAnnouncementGlobalHandler::process,
        "FRIEND_ANNOUNCEMENT_NOTIFY" to FriendAnnouncementHandler::process,
        "SEND_GIFT_FLOAT_WINDOW" to SendGiftFloatWindowHandler::process,
        "MEMBER_GROUP_EVENT_UPGRADE_HOST" to MemberPromoteHostHandler::process,
        "FAMILY_SUMMON_MEMBERS" to FamilySummonHandler::process,
        "NEW_COUPLE_NOTIFY" to NewCoupleHandler::process,
        "ACHIEVEMENT_NOTIFICATION" to AchievementNotificationHandler::process,
        "NATIONAL_DAY_CAKE_NOTIFY_GLOBAL_NEW" to NationalDayCakeHandler::process,
        "OFFICIAL_ANNOUNCEMENT_NOTIFY_COUNTDOWN" to OfficialAnnouncementCountdownHandler::process,
        "CP_RANK_NOTIFY_GLOBAL" to CpRankNotifyHandler::process,
        "NEW_CONFESS_CARD" to ConfessCardHandler::process,
        "PET_MODIFIED" to PetModifiedHandler::process,
        "GARDEN_FIRST_PAY" to GardenFirstPayHandler::process,
    )

    // -------- WSS Listener (WssEventListener) --------

    private class ZalvonorWssListener : WssEventListener<WssResponseMessage> {
        @SuppressLint("CheckResult")
        override fun onEvent(message: WssResponseMessage) {
            // Only ByteArray payloads are handled; a message whose data is of any other type is
            // ignored by this listener.
            if (message.data is ByteArray) {
                // Each byte message gets its own Observable: decoding and JSON parsing run on
                // Schedulers.io and the dispatch runs on the Android main thread.
                Observable.create<ZalvonorMsgBean> { emitter ->
                    try {
                        val raw = message.data as ByteArray
                        val str = String(raw, Charsets.UTF_8)
                        val bean = JsonUtils.fromJson(str, ZalvonorMsgBean::class.java)
                        // A null parse result emits no item but still completes, so the subscriber
                        // is never called for it.
                        if (bean != null) emitter.onNext(bean)
                        emitter.onComplete()
                    } catch (e: Exception) {
                        // parse errors are ignored
                    }
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { bean ->
                        if (bean != null) {
                            dispatch(bean)
                        }
                    }
            }
        }
    }

    // -------- RelationList Observer --------

    private class ReceiveRelationListObserver : Observer<ResponseBaseBean<ReceiveRelationListBean>> {
        override fun onComplete() {
            // no-op
        }

        override fun onError(error: Throwable) {
            // Any request failure is shown to the user as a toast, using the text produced by
            // ApiErrorHandler.
            ToastUtils.showText(ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, error))
        }

        override fun onSubscribe(d: Disposable) {
            // no-op
        }

        override fun onNext(response: ResponseBaseBean<ReceiveRelationListBean>) {
            // A response that is not successful, or that has no list, is dropped without feedback.
            if (response.isSuccess) {
                val list = response.data?.list
                if (list != null) {
                    sendRelationBindDialogs(list)
                }
            }
        }
    }

    /**
     * Builds one bind route per entry, in list order, with page_type 1 and the bean serialized as
     * JSON; an empty list builds nothing, while a list of three opens three bind pages. These are
     * the same route and parameters that RelationBindRequestHandler uses for a pushed request.
     */
    private fun sendRelationBindDialogs(list: List<ReceiveRelationResultBean>) {
        for (bean in list) {
            Router.buildRoute("/zalvonor/relation/bind").withParameter("page_type", 1)
                .addParameter("receive_relation_bean", bean, ParameterType.JSON)
                .build()
        }
    }

    // -------- Module init / lifecycle --------

    fun subscribeWssEvents() {
        // Performs a single getRequestArrived call and observes the result on the main thread, so
        // the toast and the routes built by ReceiveRelationListObserver run there.
        RetrofitProvider.getInstanceForClass(RelationApi::class.java)
            .getRequestArrived()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReceiveRelationListObserver())
    }

    fun registerWssListener() {
        WssClient.registerMessageObserver(wssEventListener, messageListener)
    }

    fun unregisterWssListener() {
        WssClient.unregisterMessageObserver(wssEventListener, messageListener)
    }
}

// -------- Handlers --------

private object RelationBindRequestHandler {
    /**
     * Copies the request fields from the push message into a ReceiveRelationResultBean, so a live
     * request opens the same bind page as one fetched by subscribeWssEvents.
     */
    fun process(bean: ZalvonorMsgBean) {
        val data = ReceiveRelationResultBean().apply {
            this.data = bean.data
            apply_id = bean.apply_id
            msgType = bean.msgType
            source = bean.source
            intimacy_relation_req = bean.intimacy_relation_req
        }
        Router.buildRoute("/zalvonor/relation/bind").withParameter("page_type", 1)
            .addParameter("receive_relation_bean", data, ParameterType.JSON)
            .build()
    }
}

/**
 * Unlike RelationBindRequestHandler, this handler also carries room_id and shows
 * ZalvonorApplyRelationDialog directly instead of building a route.
 */
private object RelationBindRoomRequestHandler {
    fun process(bean: ZalvonorMsgBean) {
        val data = ReceiveRelationResultBean().apply {
            this.data = bean.data
            apply_id = bean.apply_id
            msgType = bean.msgType
            source = bean.source
            intimacy_relation_req = bean.intimacy_relation_req
            this.room_id = bean.room_id
            // A game_id of 0 is skipped, so the bean keeps its own default for that field.
            if (bean.game_id != 0) {
                this.game_id = bean.game_id
            }
        }

        NavigatorHolder.showDialog(ZalvonorApplyRelationDialog.newInstance(data))
    }
}

private object RelationBindResponseHandler {
    /**
     * A status of 0 shows the success dialog, a status of 1 shows the failure dialog, and any
     * other status or missing data shows no dialog. In every case a send event is still posted
     * afterwards, with success true only for status 0; for example, status 2 posts success false.
     */
    fun process(bean: ZalvonorMsgBean) {
        val data = bean.data
        if (data != null && data.status == 0) {
            // success: show the big dialog
            bean.data?.let { relation ->
                val dialog = ReachRelationBigDialog.newInstance(relation)
                NavigatorHolder.showDialog(
                    dialog,
                    interval = ShowInterval().apply { maxCount = 100 }
                )
            }
        } else if (bean.data?.status == 1) {
            // failure
            bean.data?.let { relation ->
                NavigatorHolder.showDialog(ReachRelationFailDialog.newInstance(relation))
            }
        } else {
            bean.data?.status
        }

        // notify CP send event
        val success = bean.data?.status == 0
        val targetId = bean.data?.member?.id
        val cpEvent = ZalvonorDialogSendCpEvent(1, success, targetId = targetId)
        // Room fields are added only when the message names a room; mode is copied only when it is
        // non-null, so otherwise the event keeps its own value.
        if (bean.room != null) {
            bean.room?.let { room ->
                cpEvent.room_id = room.id
                cpEvent.room_type = room.room_type
                if (room.mode != null) {
                    cpEvent.mode = room.mode
                }
            }
        }
        EventBusProxy.post(cpEvent)

        val memberId = bean.data?.member?.id
        val targetFid = bean.data?.target?.id
        // The relation-update route is built only when the current user is the member or the
        // target of this relation.
        if (memberId == AuthSession.getUserId() || targetFid == AuthSession.getUserId()) {
            Router.buildRoute("/live/member/update_relation").build()
        }
    }
}

private object HandHoldBroadcastHandler {
    fun process(bean: ZalvonorMsgBean) {
        // Every field is read from relationBindMsg, and the display duration falls back to 5000 ms
        // when it is missing.
        GlobalViewEventQueue.post(
            EffectDialogEvent(
                bean.relationBindMsg?.member1,
                bean.relationBindMsg?.member2,
                bean.relationBindMsg?.content,
                bean.relationBindMsg?.bg_url,
                bean.relationBindMsg?.gift_id,
                bean.relationBindMsg?.duration ?: 5000L
            )
        )
    }
}

private object RelationBindNotifyHandler {
    fun process(bean: ZalvonorMsgBean) {
        // gift_id comes from the top-level message, not from relationBindMsg like the other
        // fields.
        GlobalViewEventQueue.post(
            RelationshipEvent(
                bean.relationBindMsg?.member1,
                bean.relationBindMsg?.member2,
                bean.relationBindMsg?.relation_type,
                bean.relationBindMsg?.lv,
                bean.gift_id
            )
        )
    }
}

private object OfficialAnnouncementGlobalHandler {
    fun process(bean: ZalvonorMsgBean) {
        val payload = bean.official_announcement_data
        GlobalViewEventQueue.post(
            RoomPairEvent(
                payload?.member,
                payload?.target,
                payload?.room_id,
                payload?.wall_type
            )
        )
    }
}

private object FriendAnnouncementHandler {
    fun process(bean: ZalvonorMsgBean) {
        val payload = bean.friend_announcement_data
        GlobalViewEventQueue.post(
            CoupleRingEvent(
                payload?.member,
                payload?.target,
                payload?.cert_label,
                payload?.ring_id,
                payload?.room_id
            )
        )
    }
}

/**
 * A missing send_gift_data gives a null window_type, which is not 5, so it takes the queue branch
 * with window type -1 and a duration of 7000 ms.
 */
private object SendGiftFloatWindowHandler {
    fun process(bean: ZalvonorMsgBean) {
        val payload = bean.send_gift_data
        // window type 5 is posted on the event bus, the rest goes to the view queue
        val isType5 = payload?.window_type == 5
        if (isType5) {
            // This branch uses named arguments and leaves out room_title_theme and
            // room_spent_million, which only the queue branch passes.
            EventBusProxy.post(
                RoomPopupEvent(
                    payload?.member,
                    payload?.target,
                    payload?.content,
                    windowType = payload?.window_type ?: -1,
                    bgUrl = payload?.bg_url,
                    btnUrl = payload?.btn_url,
                    jumpPath = payload?.jump_path,
                    singleAvatarBg = payload?.single_avatar_bg,
                    makeType = payload?.make_type ?: -1,
                    gift = payload?.gift,
                    bgUrlNew = payload?.bg_url_new,
                    duration = payload?.duration ?: 7000L
                )
            )
        } else {
            GlobalViewEventQueue.post(
                RoomPopupEvent(
                    payload?.member,
                    payload?.target,
                    payload?.content,
                    payload?.room_title_theme,
                    payload?.room_spent_million ?: false,
                    payload?.window_type ?: -1,
                    payload?.bg_url,
                    payload?.btn_url,
                    payload?.jump_path,
                    payload?.single_avatar_bg,
                    payload?.make_type ?: -1,
                    payload?.gift,
                    payload?.bg_url_new,
                    payload?.duration ?: 7000L
                )
            )
        }
    }
}

private object MemberPromoteHostHandler {
    fun process(bean: ZalvonorMsgBean) {
        // When the user is logged out or the app is in the background, the message is dropped
        // rather than deferred.
        if (AuthSession.isLoggedIn() && AppGlobals.isForeground()) {
            NavigatorHolder.showDialog(MemberPromoteHostDialog.newInstance(bean))
        }
    }
}

private object FamilySummonHandler {
    fun process(bean: ZalvonorMsgBean) {
        val roomId = bean.room?.id
        // Asks the router whether the user is already in the summoned room; a null room passes a
        // null room_id.
        val inRoom = Router.buildRoute("/in/specify_live_room")
        val parameter = inRoom.withParameter("room_id", roomId)
        val result = parameter.build()

        // a result that is not a Boolean counts as not being in the room
        val inMySelf = (result as? Boolean) ?: false
        LogFacade.info("ZalvonorManager", "isInFamilyRoom::$inMySelf")

        // The summon event is posted only for a logged-in, foreground user who is not already in
        // that room.
        if (AuthSession.isLoggedIn() && AppGlobals.isForeground() && !inMySelf) {
            EventBusProxy.post(
                RoomMessageEvent(
                    bean.room?.id,
                    bean.room?.room_type,
                    bean.member,
                    bean.family_callback_content
                )
            )
        }
    }
}

private object NewCoupleHandler {
    fun process(bean: ZalvonorMsgBean) {
        // no-op
    }
}

private object AchievementNotificationHandler {
    fun process(bean: ZalvonorMsgBean) {
        // The switch counts as on only when is_switch_on is exactly true; any null along the
        // config chain reads as off.
        val enabled = (ConfigManager.moduleConfigHolder
            .get() as AppConfiguration?)
            ?.tt_ab_switch
            ?.ab_cp_space_switch
            ?.is_switch_on == true

        val url = (ConfigManager.moduleConfigHolder
            .get() as AppConfiguration?)
            ?.tt_ab_switch
            ?.ab_cp_space_switch
            ?.dialog_achievement_notification_url

        // The URL is only checked for being non-empty and is not passed into the event; both
        // conditions must hold for anything to be posted.
        if (enabled && !url.isNullOrEmpty()) {
            val achievement = CpAchievementBean().apply {
                achievementId = bean.achievement_id
                level = bean.level
                title = bean.title
                sub_title = bean.sub_title
                reward = bean.reward
            }
            EventBusProxy.post(CpAchievementEvent(achievement))
        }
    }
}

private object NationalDayCakeHandler {
    fun process(bean: ZalvonorMsgBean) {
        // A message without national_day_cake_data is ignored.
        val payload = bean.national_day_cake_data ?: return
        GlobalViewEventQueue.post(
            PairCountEvent(
                payload.member,
                payload.target,
                payload.cake_level,
                payload.text,
                payload.bg_url
            )
        )
    }
}

private object OfficialAnnouncementCountdownHandler {
    fun process(bean: ZalvonorMsgBean) {
        // The tip dialog is built unless navigate2 returns exactly true, so both false and null
        // lead to it; a missing text becomes an empty desc.
        val redirected = Router.navigate2("/get/room_info/play_ttgame")
        if (redirected != true) {
            Router.buildRoute("/oa/tip/dialog")
                .withParameter("desc", bean.official_announcement_data?.text ?: "")
                .build()
        }
    }
}

private object CpRankNotifyHandler {
    fun process(bean: ZalvonorMsgBean) {
        // Uses the same navigate2 check as the countdown handler, and the dialog is also shown
        // only while the app is in the foreground.
        val dest = Router.navigate2("/get/room_info/play_ttgame")
        if (dest != true) {
            if (AppGlobals.isForeground()) {
                val dialog = GuanpeiliangyuanDialog()
                val data = GuanpeiliangyuanViewData(
                    bean.cp_top_data?.member,
                    bean.cp_top_data?.target,
                    bean.cp_top_data?.text_one,
                    bean.cp_top_data?.text_two,
                    bean.cp_top_data?.date,
                )
                dialog.bindData(data)
                NavigatorHolder.showDialog(dialog)
            }
        }
    }
}

private object ConfessCardHandler {
    fun process(bean: ZalvonorMsgBean) {
        // Confession cards that arrive while the app is in the background are dropped.
        if (AppGlobals.isForeground()) {
            Router.buildRoute("/receive/confession_card_dialog")
                .withParameter("jump_url", bean.jump_url)
                .build()
        }
    }
}

private object PetModifiedHandler {
    fun process(bean: ZalvonorMsgBean) {
        // The pet value is posted as-is, even when it is null.
        EventBusProxy.post(EventPetChanged(bean.pet))
    }
}

private object GardenFirstPayHandler {
    fun process(bean: ZalvonorMsgBean) {
        // Shows the first-charge dialog with pop_image as its background, then builds the status
        // route with force_refresh set to true, in that order.
        Router.buildRoute("/zalvonor/first_charge_success_dialog")
            .withParameter("bg_url", bean.garden_first_pay?.pop_image)
            .build()
        Router.buildRoute("/zalvonor/get/first_paid_status")
            .withParameter("force_refresh", true)
            .build()
    }
}
