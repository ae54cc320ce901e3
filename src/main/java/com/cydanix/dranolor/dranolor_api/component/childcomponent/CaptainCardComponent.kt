/*
 * Listens for live-room push messages and local events about captain cards and first-pay asks,
 * then shows an ask button, a send dialog or a tips bubble above a mic seat, and sends a piece
 * gift. createLifecycle starts the subscriptions in subscribeData; onBind then replays the last
 * ask messages kept in companion fields, so a rebound instance can show what an earlier one
 * received. Room lookups go through DranoLorState: captain rooms read pendingRoom and the other
 * modes read currentRoom. The tips bubble is a single reused view: ensureTipsView detaches it,
 * showTipsView adds it to the root, showTipsOnMic places it after layout, and launchTipsJob hides
 * it after five seconds.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.view.View
import android.view.ViewGroup
import app.api.room.DranoLorApi as FriendLiveApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.dranolor.mic.RoomModeMapper
import app.dranolor.state.DranoLorState
import app.gift.request.GiftApi
import app.live.room.AppBrand
import app.log6.LogFacade
import com.cydanix.dpToPxInt
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.AskFirstPayBean
import com.cydanix.dranolor.dranolor_api.view.SendCaptainCardTipsView
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.event.dranolor.EventExitRoom
import kotlinx.coroutines.flow.FlowCollector
import app.event2.GiftSendEvent
import retrofit2.Call
import java.util.UUID
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.wss.WssMessageManager
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.bean.AskCaptainCardBean
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.cydanix.dranolor.dranolor_api.dialog.SendCaptainCardDialog
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import app.util7.JsonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.dranolor.dialog.NavigatorHolder
import thread.runOnMainThread
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.common.request.ResponseCallbacks
import com.cydanix.dranolor.dranolor_api.component.viewmodel.CaptainCardViewModel
import com.google.gson.reflect.TypeToken
import wss2.WssMessageBean
import androidx.viewbinding.ViewBinding
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import kotlinx.coroutines.delay
import java.lang.reflect.Type
import androidx.lifecycle.ViewModel
import com.cydanix.animateClickScale
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.fleet.view.PublicLiveFleetMicContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveShareScreenMembersContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveThreeMicContainer
import com.alrivio.base.component.MVVMComponent
import com.daltavia.core.common.event.dranolor.EventExitFleetRoom
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import app.event.bus.FlowEventBus
import app.session.AuthSession
import live.room.model.StatusConstants
import com.daltavia.core.common.kotlin_ext.launchSafe as safeLaunch
import coroutine.safeRun


/**
 * 队长卡组件
 */
class CaptainCardComponent : MVPVideoRoomBaseChildComponent() {
    /**
     * Sends the captain-card ask request. A null response returns silently. A response that is not
     * ok shows a toast with the remaining cooldown from inColdTime. An ok response has no further
     * handling here. Reached from handleCaptainCardClick.
     */
    private suspend fun requestCaptainCard() {
        val response = FriendLiveApi.create().captainCardAsk()
        val captainCardResponse = response ?: return
        LogFacade.debug("CaptainCardComponent", "subscribeData: response=$captainCardResponse")
        if (!captainCardResponse.ok) {
            ToastUtils.showText(
                "还剩${captainCardResponse.inColdTime}秒，可再次请求"
            )
            return
        }
    }

    /**
     * Loads the "piece_packet" gift list, flattens package_gifts across every overlay entry and
     * picks the first gift whose id equals info.gift_id. The callback runs exactly once, with null
     * when the response is null or nothing matches. Example: overlay lists [[id 5], [id 7]] with
     * gift_id 7 yield the id-7 gift.
     */
    private suspend fun requestGiftCardCount(
        info: AskFirstPayBean.AskFirstPayInfo,
        callback: (Gift?) -> Unit
    ) {
        val api = RetrofitProvider.instance.getInstanceForClass(GiftApi::class.java)
        val response = api.getGiftPieceListSuspend("piece_packet")
        LogFacade.debug("CaptainCardComponent", "请求礼物碎片列表响应: $response")
        response?.let { response ->
            val gift =
                response.overlay_gift_list?.flatMap { it.package_gifts ?: emptyList() }?.firstOrNull { it.id == info.gift_id }
            LogFacade.debug("CaptainCardComponent", "获取到队长卡数量 gift = : $gift")
            callback.invoke(gift)
        } ?: run {
            LogFacade.warn("CaptainCardComponent", "获取礼物碎片列表失败: response为null")
            callback.invoke(null)
        }
    }

    /**
     * A function object usable as a click listener. Every invocation ignores the clicked view and
     * forwards to handleCaptainCardClick.
     */
    private class CaptainCardClickHandler(
        private val component: CaptainCardComponent
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            component.handleCaptainCardClick()
        }
    }

    /**
     * On each EventExitRoom it clears the companion's askCaptainCard and askFirstPay. The
     * companion's own init subscriber clears cachedAskFirstPayBean instead of askFirstPay.
     */
    private object ExitRoomCollector : FlowCollector<EventExitRoom> {
        override suspend fun emit(event: EventExitRoom) {
            askCaptainCard = null
            askFirstPay = null
        }
    }

    /**
     * Places tipsView above anchorView in coordinates relative to containerView, using window
     * locations of both. tipsView's width and height must already be measured when invoke runs, or
     * the offsets come out wrong.
     */
    private class CaptainCardTipsPlacer(
        private val anchorView: View,
        private val containerView: ViewGroup,
        private val cardType: Int?,
        private val component: CaptainCardComponent,
        private val tipsView: SendCaptainCardTipsView,
        private val isRightAligned: Boolean
    ) : () -> Unit {
        override fun invoke() {
            // 获取 anchorView 在窗口中的位置
            val anchorLocation = IntArray(2)
            anchorView.getLocationInWindow(anchorLocation)

            // 获取 Container View 在窗口中的位置
            val containerLocation = IntArray(2)
            containerView.getLocationInWindow(containerLocation)

            // 计算相对于 Container View 的位置
            val extraOffsetY = when {
                // The 15dp downward shift applies only to cardType 1 in projection mode without
                // screen sharing. Every other case uses 0.
                cardType == 1 && component.isProjectionMode() && !component.isShareScreenMode() -> 15.dpToPxInt()

                else -> 0
            }

            // Example: anchor top at window y 800, container at y 100, tips height 120 and no
            // extra offset give 800 - 100 - 120 = 580, so the tips' bottom edge touches the
            // anchor's top.
            val tipsY =
                anchorLocation[1] - containerLocation[1] - tipsView.height + extraOffsetY

            // 根据对齐方式计算 X 坐标
            val tipsX = if (isRightAligned) {
                // 右对齐：tips 的右边缘与 麦位 对齐
                val tipsX = anchorLocation[0] - containerLocation[0] + anchorView.width - tipsView.width - 10.dpToPxInt()
                tipsX
            } else {
                // 左对齐：tips 的左边缘与 麦位 对齐
                val tipsX = anchorLocation[0] - containerLocation[0] + 10.dpToPxInt()
                tipsX
            }

            tipsView.x = tipsX.toFloat()
            tipsView.y = tipsY.toFloat()

            // 根据是否是右对齐来设置箭头位置
            tipsView.locateArrow(isRightAligned)

            LogFacade.debug(
                "CaptainCardComponent",
                "显示SendCaptainCardTipsView在麦位上方(${if (isRightAligned) "右对齐" else "左对齐"}), 位置: ($tipsX, $tipsY)"
            )
        }

    }

    /**
     * Sends one unit of the given piece gift to info.member_id from "piece_packet". It returns
     * without a request when the gift or gift_id is null. cost_type 0 maps to "rose", 1 to
     * "piglet", and any other value also to "rose". Each invocation passes a new random UUID
     * string as the last argument.
     */
    private class CaptainCardGiftSender(
        private val gift: Gift?,
        private val roomProvider: () -> DranoLorRoom?,
        private val info: AskFirstPayBean.AskFirstPayInfo
    ) : () -> Unit {
        override fun invoke() {
            val currentGift = gift ?: return
            val giftId = info.gift_id ?: return
            val costName = when (currentGift.cost_type) {
                0 -> "rose"
                1 -> "piglet"
                else -> "rose"
            }
            val currentRoom = roomProvider.invoke()
            // The room id is read from DranoLorState.currentRoom, while the mode comes from
            // roomProvider, so the two can describe different rooms if those sources disagree.
            val roomId = DranoLorState.currentRoom?.id
            // A missing room type value or room id is sent as an empty string through orEmpty.
            val roomType = RoomModeMapper.toRoomType(currentRoom?.mode)
            val api = RetrofitProvider.instance.getInstanceForClass(FriendLiveApi::class.java)
                .sendGift(giftId, currentGift.package_gift_id, 1, AppBrand.CYDANIX.value, roomType.value.orEmpty(), roomId.orEmpty(), "piece_packet", info.member_id.orEmpty(), costName, UUID.randomUUID().toString())

            // The request runs asynchronously through HttpLauncher, and the handlers are
            // registered by GiftSendRequestBuilder.
            HttpLauncher.enqueue(api, callback = GiftSendRequestBuilder)
        }

        // GiftSend请求构建器
        private object GiftSendRequestBuilder : (ResponseCallbacks<GiftSend?>) -> Unit {
            override fun invoke(request: ResponseCallbacks<GiftSend?>) {
                request.onSuccess(GiftSendSuccessHandler)
                request.onError(GiftSendFailureHandler)
                request.onFailure(GiftSendErrorHandler)
            }
        }

        // GiftSend成功处理
        private object GiftSendSuccessHandler : (Call<ResponseBaseBean<GiftSend?>>, GiftSend?) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<GiftSend?>>, response: GiftSend?) {
                LogFacade.debug("CaptainCardComponent", "队长卡赠送成功: $response")
                EventBusProxy.post(GiftSendEvent(response))
            }
        }

        // GiftSend失败处理
        private object GiftSendFailureHandler : (Call<ResponseBaseBean<GiftSend?>>, ApiResult?) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<GiftSend?>>, error: ApiResult?) {
                LogFacade.warn("CaptainCardComponent", "队长卡赠送失败: ${error?.msg}")
            }
        }

        // GiftSend错误处理
        private object GiftSendErrorHandler : (Call<ResponseBaseBean<GiftSend?>>, Throwable?) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<GiftSend?>>, error: Throwable?) {
                LogFacade.error("CaptainCardComponent", "队长卡赠送异常: ${error?.message}")
                ToastUtils.showText("队长卡赠送失败")
            }
        }
    }

    /**
     * Resolved lazily on first access, from the lifecycle owner's ViewModelStore, so it shares one
     * CaptainCardViewModel with other users of the same owner. The cast throws if lifecycleOwner
     * is not a ViewModelStoreOwner.
     */
    val captainCardViewModel by lazy {
        ViewModelProvider(componentContext.lifecycleOwner as ViewModelStoreOwner).get(CaptainCardViewModel::class.java)
    }

    override fun onBindView(viewBinding: FragmentPublicLiveBinding) {
        super.onBindView(viewBinding)
    }

    /**
     * Starts seven collectors in lifecycleScope, each in its own coroutine, so they stop with that
     * lifecycle. Called from createLifecycle.
     */
    private fun subscribeData() {
        lifecycleScope.safeLaunch {
            WssMessageManager.subscribe<AskCaptainCardBean>("ask_captain_card").collect { scMsg ->
                scMsg ?: return@collect
                LogFacade.debug(LOG_TAG, "subscribeData: 收到求队长卡消息: message=$scMsg")

                // The ask is cached for replay in onBind only when in a captain room with the user
                // on mic. showAskCaptainCard still runs for every non-null message.
                if (isCaptainRoom() && isMemberOnMic()) {
                    askCaptainCard = scMsg
                }

                showAskCaptainCard(scMsg)
            }
        }

        lifecycleScope.safeLaunch {
            WssMessageManager.subscribe<AskFirstPayBean>("ASK_FIRST_PAY").collect { scMsg ->
                cachedAskFirstPayBean = scMsg
                handleAskFirstPay(scMsg)
            }
        }

        lifecycleScope.safeLaunch {
            StatusConstants.defaultInstance
            WssMessageManager.subscribe<Any>("CLOSE_ROOM").collect {
                LogFacade.debug(LOG_TAG, "onBind:processMessage 房间结束")
                // Room close clears the cached captain-card ask.
                dismissCaptainCard()
            }
        }

        lifecycleScope.safeLaunch {
            FlowEventBus.subscribe(EventExitFleetRoom::class).collect {
                dismissCaptainCard()
            }
        }

        lifecycleScope.safeLaunch {
            WssMessageManager.subscribe<Any>("MIC_CHANGE").collect {
                // Seat layout may change, so the bubble is detached from its parent. The tipsView
                // reference is kept so ensureTipsView can reuse it.
                tipsView?.let { view ->
                    (view.parent as? ViewGroup)?.removeView(view)
                }
            }
        }

        lifecycleScope.safeLaunch {
            WssMessageManager.subscribe<Any>("ROOM_INFO_CHANGE").collect {
                // The cached ask is cleared only when the room is neither a captain room nor in
                // projection mode.
                if (!isCaptainRoom() && !isProjectionMode()) {
                    dismissCaptainCard()
                }
            }
        }

        lifecycleScope.safeLaunch {
            FlowEventBus.subscribe(PublicLiveFleetMicContainer.MicContainerDismissEvent::class).collect {
                dismissCaptainCard()
            }
        }
    }

    /**
     * 绑定立即赠送队长卡
     */
    private fun bindAskCaptainCard(captainCardBean: AskCaptainCardBean?) {
        // Runs on the main thread because it touches views. A null bean or ask_captain_card does
        // nothing. Outside projection and captain rooms the text view is left as it was. Inside
        // them it is shown only when show_ask is true and the user is on mic; otherwise it is
        // hidden.
        runOnMainThread {
            captainCardBean?.ask_captain_card?.let { captainCard ->
                if (isProjectionMode() || isCaptainRoom()) {
                    view?.topView?.mBinding?.textView1?.let { textView ->
                        if (captainCard.show_ask && isMemberOnMic()) {
                            textView.makeVisible()
                            // The listener is replaced on each bind. getMember and
                            // getCaptainRoomBean are read at click time, so the dialog gets the
                            // room as it is then.
                            textView.setOnNoDoubleClickListener {
                                captainCardViewModel.showSendCaptainCardDialog(
                                    view?.getMember(),
                                    view?.getCaptainRoomBean()
                                )
                            }
                        } else {
                            textView.gone()
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs a bound view and an ask_first_pay payload; without either it returns. The member is
     * resolved now, while roomProvider re-reads the room when the card is actually sent. The view
     * model decides whether to call back, and the callback opens the send dialog.
     */
    private fun handleAskFirstPay(askFirstPayBean: AskFirstPayBean?) {
        val vb = view ?: return
        val info = askFirstPayBean?.ask_first_pay ?: return
        val member = vb.getCaptainRoomBean()?.getMemberById(info.member_id)
        val roomProvider: () -> DranoLorRoom? = { vb.getCaptainRoomBean() }
        // Posted to the main thread because callers include websocket collectors as well as
        // onBind.
        runOnMainThread {
            captainCardViewModel.handleAskFirstPay(isProjectionMode(), vb.getMineMember(), info) { gift: Gift? ->
                showSendCaptainCardDialog(member, gift, info, roomProvider)
            }
        }
    }

    private fun showSendCaptainCardDialog(
        member: DranoLorMember?,
        gift: Gift?,
        info: AskFirstPayBean.AskFirstPayInfo?,
        roomProvider: () -> DranoLorRoom?
    ) {
        // The dialog shows the gift's rest_count, or 0 when no gift was found. Confirming calls
        // sendCaptainCard with the same info, provider and gift.
        runOnMainThread {
            NavigatorHolder.showDialog(
                SendCaptainCardDialog.create(
                    member,
                    gift?.rest_count ?: 0,
                    { sendCaptainCard(info, roomProvider, gift) }
                )
            )
        }
    }

    private fun sendCaptainCard(
        info: AskFirstPayBean.AskFirstPayInfo?,
        roomProvider: () -> DranoLorRoom?,
        gift: Gift?
    ) {
        // roomProvider is evaluated only at confirm time. The completion lambda is empty.
        captainCardViewModel.sendCaptainCard(info, roomProvider(), gift) {}
    }

    /**
     * True only when the current room exists and its mode equals 20.
     */
    private fun isProjectionMode(): Boolean {
        val currentRoom = DranoLorState.currentRoom
        return currentRoom?.mode == 20
    }

    /**
     * 是否是车队房
     */
    private fun isCaptainRoom(): Boolean {
        val currentRoom = DranoLorState.currentRoom
        // True only for a non-null room whose show_type is 18 or 19.
        return currentRoom?.let { room -> room.show_type == 18 || room.show_type == 19 } == true
    }

    private fun isMemberOnMic(): Boolean {
        // Captain rooms check pendingRoom and others check currentRoom. A missing room gives
        // false. Otherwise the result is true only if the signed-in user's id is found among mic
        // members.
        val pendingRoom = when {
            isCaptainRoom() -> DranoLorState.pendingRoom
            else -> DranoLorState.currentRoom
        } ?: return false
        val onMicMember = pendingRoom.getMicMemberById(AuthSession.userId)
        return onMicMember != null
    }

    /** A tap on the captain card asks the room for one. */
    internal fun handleCaptainCardClick() {
        // Launched in lifecycleScope, so a pending request is cancelled with the component's
        // lifecycle.
        lifecycleScope.safeLaunch { requestCaptainCard() }
    }

    /** The room the card goes in: the fleet's room in a captain room, else the current room. */
    private fun FragmentPublicLiveBinding.getCaptainRoomBean(): DranoLorRoom? =
        if (isCaptainRoom()) DranoLorState.pendingRoom else DranoLorState.currentRoom

    /** The room's owner, to whom the asked card goes. */
    private fun FragmentPublicLiveBinding.getMember(): DranoLorMember? = getCaptainRoomBean()?.roomOwner

    /** The user's own member in that room. */
    private fun FragmentPublicLiveBinding.getMineMember(): DranoLorMember? =
        getCaptainRoomBean()?.getMemberById(AuthSession.userId)

    /**
     * Process-wide state shared by every instance, so cached messages outlive a single component
     * and are replayed by the next onBind.
     */
    companion object {

        // Last captain-card ask. Cleared on exit-room events, on room close, by qualifying
        // room-info changes and by fleet dismiss events.
        private var askCaptainCard: AskCaptainCardBean? = null

        // Cleared only by ExitRoomCollector.
        private var askFirstPay: AskFirstPayBean? = null

        private const val LOG_TAG = "CaptainCardComponent"

        // Exposes the instance's current tips view, null until ensureTipsView has created one.
        fun getTipsView(component: CaptainCardComponent): SendCaptainCardTipsView? =
            component.tipsView as? SendCaptainCardTipsView

        // Latest first-pay message, replayed by onBind and cleared by the init subscriber on room
        // exit.
        private var cachedAskFirstPayBean: AskFirstPayBean? = null

        // Runs once when the companion is first initialized. The MainScope is not kept, so this
        // subscription is never cancelled here and lasts for the process.
        init {
            // 退出房间时清空缓存的消息
            MainScope().safeLaunch {
                FlowEventBus.subscribe(EventExitRoom::class).collect {
                    askCaptainCard = null
                    cachedAskFirstPayBean = null
                }
            }
        }
    }

    /**
     * Created on first use by ensureTipsView and reused for every later bubble.
     */
    internal var tipsView: SendCaptainCardTipsView? = null

    /**
     * Read by FirstPayCollector. While it or its ask_first_pay is null, that collector does
     * nothing.
     */
    internal var askFirstPayBean: AskFirstPayBean? = null

    /**
     * Gives TeamCollector access to the private captain-room check.
     */
    internal fun checkCaptainRoom(): Boolean = isCaptainRoom()

    /**
     * A null bean is ignored. index is passed on unchanged as the mic number.
     */
    internal fun showTipsByModeStatic(bean: AskFirstPayBean.AskFirstPayInfo?, index: Int?) {
        bean?.let { showTipsByMode(it, index) }
    }

    /**
     * A function object returning DranoLorState's current room at each call.
     */
    private object RoomGetter : () -> com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom? {
        override fun invoke(): DranoLorRoom? = DranoLorState.getCurrentRoom()
    }

    /**
     * Same lookup as RoomGetter, as a separate object.
     */
    private object RoomGetterAlt : () -> com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom? {
        override fun invoke(): DranoLorRoom? = DranoLorState.getCurrentRoom()
    }

    // 用于解析 DranoLorRoomMsg 的类型
    private class FirstPayMsgType : TypeToken<DranoLorRoomMsg>()

    /**
     * A TypeToken subclass capturing DranoLorRoomMsg as a reflective Type.
     */
    private class TeamMsgType : TypeToken<DranoLorRoomMsg>()

    /**
     * Refreshes a visible tips bubble after a room message, so it follows the member's current
     * seat.
     */
    private class FirstPayCollector(
        private val component: CaptainCardComponent
    ) : FlowCollector<DranoLorRoomMsg> {
        override suspend fun emit(value: DranoLorRoomMsg) {
            onFirstPayMessage(value)
        }

        private suspend fun onFirstPayMessage(msg: DranoLorRoomMsg) {
            // The half-second wait means DranoLorState is read after the message rather than at
            // arrival.
            delay(500L)
            component.askFirstPayBean?.ask_first_pay?.let { askFirstPay ->
                val view = component.tipsView
                // 提示仍在显示时，按麦位刷新提示
                if (view != null && view.visibility == View.VISIBLE) {
                    // Example: mic_areas [{uid "a", mic_num 2}, {uid "b", mic_num 5}] with
                    // member_id "b" give 5. If no seat matches, the index is null, the
                    // find*MicView lookups return null and no bubble is redrawn.
                    val index = DranoLorState.getCurrentRoom()?.mic_areas
                        ?.find { it.uid == askFirstPay.member_id }
                        ?.mic_num
                    component.showTipsByModeStatic(askFirstPay, index)
                }
            }
        }

    }

    /**
     * The message content is only logged. In a captain room, each message hides the ask text view.
     */
    private class TeamCollector(
        private val component: CaptainCardComponent
    ) : FlowCollector<DranoLorRoomMsg> {
        override suspend fun emit(value: DranoLorRoomMsg) {
            onTeamMessage(value)
        }

        private suspend fun onTeamMessage(msg: DranoLorRoomMsg) {
            LogFacade.debug("CaptainCardComponent", "车队消息-解散车队=$msg ")
            if (component.checkCaptainRoom()) {
                component.view?.topView?.mBinding?.textView1?.gone()
            }
        }
    }

    /**
     * Suspends for 30 seconds, then hides the view if it is still visible. Cancelling during the
     * delay leaves the view untouched.
     */
    private suspend fun tryDismissTipsByColdTime(view: View) {
        delay(30_000L)
        if (view.visibility == View.VISIBLE) view.gone()
    }

    private class TypeFilterCollector(
        private val collector: FlowCollector<DranoLorRoomMsg>,
        private val type: Type,
        private val lock: Any
    ) : FlowCollector<WssMessageBean<*>> {
        /**
         * Double-checked conversion: the first check skips locking in the common case. The check
         * inside the lock re-reads unboxingData, because another collector holding the same lock
         * may have converted it meanwhile.
         */
        override suspend fun emit(value: WssMessageBean<*>) {
            val data = value.unboxingData
            // Data that is already a DranoLorRoomMsg passes through without locking. Otherwise
            // the raw json is parsed once against type and stored back on the bean, so later
            // collectors of the same bean reuse the result.
            if (data !is DranoLorRoomMsg) {
                if (WssMessageManager.isDebug) {
                    Log.e("TAG-wss", "subscribe-1: 订阅的类型type=$type,内存中的类型：class=${data?.let { it::class }}")
                }
                // Conversion is serialized only when every collector of a bean passes the same
                // lock object.
                synchronized(lock) {
                    if (value.unboxingData !is DranoLorRoomMsg) {
                        if (WssMessageManager.isDebug && data !is DranoLorRoomMsg) {
                            Log.e("TAG-wss", "subscribe-2: 订阅的类型type=$type,内存中的类型：class=${value.unboxingData?.let { it::class }},重新转换数据")
                        }
                        (value as WssMessageBean<Any>).unboxingData = JsonUtils.fromJson<Any>(value.json, type)
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            (collector as FlowCollector<Any?>).emit(value.unboxingData)
        }
    }

    /**
     * Cold adapter: each collect call subscribes to upstream again and wraps the given collector
     * in a TypeFilterCollector.
     */
    private class TypedFlow(
        private val upstream: Flow<WssMessageBean<*>>,
        private val type: Type,
        private val lock: Any
    ) : Flow<DranoLorRoomMsg> {
        override suspend fun collect(collector: FlowCollector<DranoLorRoomMsg>) {
            upstream.collect(TypeFilterCollector(collector, type, lock))
        }
    }

    /**
     * Holds the auto-hide timer from launchTipsJob. Replacing it after cancelling the old one
     * means only the newest timer hides the bubble.
     */
    private var subscribeJob: Job? = null

    override fun createLifecycle() {
        super.createLifecycle()
        // Subscriptions are started when the lifecycle is created, before onBind replays cached
        // messages.
        safeRun {
            subscribeData()
        }
    }

    override fun onBind() {
        super.onBind()
        safeRun {
            // Replays cached messages, which may have come from an earlier instance, because the
            // cache lives in the companion. handleAskFirstPay returns early if the view is not
            // bound yet.
            askCaptainCard?.let { message ->
                LogFacade.debug(LOG_TAG, "subscribeData:ASK_CAPTAIN_CARD=$message ")
                showAskCaptainCard(message)
            }

            cachedAskFirstPayBean?.let { message ->
                handleAskFirstPay(message)
            }
        }
    }

    private fun dismissCaptainCard() {
        // The clear runs inside a block handed to HttpLauncher.launch with a new MainScope, not
        // inline in the caller.
        HttpLauncher.launch(MainScope()) {
            askCaptainCard = null
        }
    }

    private fun showAskCaptainCard(message: AskCaptainCardBean): Unit? = safeRun {
        // Logs the message together with the current on-mic check.
        LogFacade.debug(LOG_TAG, "showAskCaptainCard,message=$message, isMemberOnMic=${isMemberOnMic()}")
    }

    private fun showTipsByMode(askFirstPay: AskFirstPayBean.AskFirstPayInfo, micNum: Int?) {

        // Projection is tested first, so a room that is both projection and captain takes the
        // projection branch. Share screen selects showProjectionFirstPay and plain projection
        // selects showFirstPayOnP6. In any other room nothing is shown.
        when {
            isProjectionMode() -> {
                if (isShareScreenMode()) {
                    showProjectionFirstPay(askFirstPay, micNum)
                } else {
                    showFirstPayOnP6(askFirstPay, micNum)
                }
            }

            isCaptainRoom() -> {
                showFleetFirstPay(askFirstPay, micNum)
            }
        }
    }

    /**
     * Seats 3 and 6 use right alignment. The member and the later send both use currentRoom.
     */
    private fun showFirstPayOnP6(askFirstPay: AskFirstPayBean.AskFirstPayInfo, micNum: Int?) {
        val currentRoom = DranoLorState.currentRoom
        val micItemView = findP6MicView(micNum)
        micItemView ?: return
        showTipsView(
            micItemView,
            askFirstPay,
            currentRoom?.getMemberById(askFirstPay.member_id),
            micNum == 3 || micNum == 6,
            micNum,
            { DranoLorState.currentRoom }
        )
    }

    /**
     * Fleet seats 5 and 6 use right alignment, and member lookup and sending use pendingRoom.
     */
    private fun showFleetFirstPay(askFirstPay: AskFirstPayBean.AskFirstPayInfo, micNum: Int?) {
        val pendingRoom = DranoLorState.pendingRoom
        val micItemView = findFleetMicView(micNum)
        micItemView ?: return
        showTipsView(
            micItemView,
            askFirstPay,
            pendingRoom?.getMemberById(askFirstPay.member_id),
            micNum == 5 || micNum == 6,
            micNum,
            { DranoLorState.pendingRoom }
        )
    }

    /**
     * In share-screen mode seats 5 and 6 are right-aligned, and currentRoom supplies the member
     * and the send room.
     */
    private fun showProjectionFirstPay(askFirstPay: AskFirstPayBean.AskFirstPayInfo, micNum: Int?) {
        val currentRoom = DranoLorState.currentRoom
        val milViewInProjectionScreenMode = findProjectionMicView(micNum)
        milViewInProjectionScreenMode ?: return
        showTipsView(
            milViewInProjectionScreenMode,
            askFirstPay,
            currentRoom?.getMemberById(askFirstPay.member_id),
            micNum == 5 || micNum == 6,
            micNum,
            { DranoLorState.currentRoom }
        )
    }

    /**
     * 获得投屏房共享屏幕模式的麦上view
     */
    private fun findProjectionMicView(micNum: Int?): View? {
        // Maps seats 1 to 6 to the share-screen container's items. A null seat, a missing
        // container or any other number gives null. A thrown error is printed and also gives null.
        micNum ?: return null
        try {
            val publicLiveShareScreen = view?.root?.findViewById<PublicLiveShareScreenMembersContainer?>(
                R.id.public_live_5_share_screen
            )
            if (publicLiveShareScreen == null) {
                LogFacade.error(LOG_TAG, "findP6MicItemViewInProjectionScreenMode: 未找到6人房麦位容器，可能ViewStub未inflate")
                return null
            }
            return when (micNum) {
                1 -> publicLiveShareScreen.item1
                2 -> publicLiveShareScreen.item2
                3 -> publicLiveShareScreen.item3
                4 -> publicLiveShareScreen.item4
                5 -> publicLiveShareScreen.item5
                6 -> publicLiveShareScreen.item6
                else -> {
                    LogFacade.error(LOG_TAG, "暂不支持麦位${micNum}的SendCaptainCardTipsView展示")
                    null
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    private fun findP6MicView(micNum: Int?): View? {
        // Seats 1 to 3 map to the owner, male and female avatars. Seats 4 to 6 map to the avatar
        // inside each mic view, which is null if that mic view is null.
        micNum ?: return null
        try {
            val publicLiveThreeMicContainer = view?.root?.findViewById<PublicLiveThreeMicContainer?>(
                R.id.public_live_3_public_live_mal_female_owner_mic_container
            )
            if (publicLiveThreeMicContainer == null) {
                LogFacade.error(LOG_TAG, "findP6MicItemView: 未找到6人房麦位容器，可能ViewStub未inflate")
                return null
            }
            return when (micNum) {
                1 -> publicLiveThreeMicContainer.ownerAvatar
                2 -> publicLiveThreeMicContainer.maleAvatar
                3 -> publicLiveThreeMicContainer.femaleAvatar
                4 -> publicLiveThreeMicContainer.mic4View?.mPublicLiveMicAvatarView
                5 -> publicLiveThreeMicContainer.mic5View?.mPublicLiveMicAvatarView
                6 -> publicLiveThreeMicContainer.mic6View?.mPublicLiveMicAvatarView
                else -> {
                    LogFacade.error(LOG_TAG, "暂不支持麦位${micNum}的SendCaptainCardTipsView展示")
                    null
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取车队房目标麦位的view
     */
    private fun findFleetMicView(micNum: Int?): View? {
        // Fleet seats 1 to 6 map to the fleet container's items. Anything else, a missing
        // container or a thrown error returns null.
        micNum ?: return null
        try {
            val publicLiveFleetMicContainer = view?.root?.findViewById<PublicLiveFleetMicContainer?>(R.id.public_live_2_fleet_mic_container)
            if (publicLiveFleetMicContainer == null) {
                LogFacade.error(LOG_TAG, "findFleetMicItemView: 未找到车队房麦位容器")
                return null
            }

            return when (micNum) {
                1 -> publicLiveFleetMicContainer.item1
                2 -> publicLiveFleetMicContainer.item2
                3 -> publicLiveFleetMicContainer.item3
                4 -> publicLiveFleetMicContainer.item4
                5 -> publicLiveFleetMicContainer.item5
                6 -> publicLiveFleetMicContainer.item6
                else -> {
                    LogFacade.error(LOG_TAG, "暂不支持车队麦位${micNum}的SendCaptainCardTipsView展示")
                    null
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 根据麦上成员获取麦位
     */
    private fun findMicNumByMember(memberId: String?): Int? {
        // Projection takes currentRoom before the captain check takes pendingRoom; other rooms
        // search nothing. A null memberId or no room gives null. Example: mic_areas [{uid "x",
        // mic_num 4}] with memberId "x" give 4.
        val pendingRoom = when {
            isProjectionMode() -> DranoLorState.currentRoom
            isCaptainRoom() -> DranoLorState.pendingRoom
            else -> null
        }
        return if (memberId == null) {
            LogFacade.debug(LOG_TAG, "findFleetMicItemView: memberId为null")
            null
        } else {
            // 获取车队房的麦位info
            val fleetMicAreaInfo = pendingRoom?.mic_areas?.firstOrNull { it.uid == memberId }
            val micNum = fleetMicAreaInfo?.mic_num
            if (micNum != null) {
                LogFacade.debug(LOG_TAG, "findFleetMicItemView: 找到用户 $memberId 在车队麦位 $micNum")
                micNum
            } else {
                LogFacade.debug(LOG_TAG, "findFleetMicItemView: 没找到麦位")
                null
            }
        }
    }

    /**
     * Needs both projection mode and the room's own share-screen flag; a null room gives false.
     */
    private fun isShareScreenMode(): Boolean {
        val currentRoom = DranoLorState.currentRoom
        return isProjectionMode() && (currentRoom?.isShareScreenMode() == true)
    }

    private fun showTipsView(
        micItemView: View,
        askFirstPay: AskFirstPayBean.AskFirstPayInfo,
        member: DranoLorMember?,
        isReverse: Boolean,
        micNum: Int?,
        roomProvider: () -> DranoLorRoom?
    ) {
        // Order matters: the view is detached first because adding a view that still has a parent
        // throws. It is then configured, added to the root, positioned and given its hide timer.
        // Any error is printed and the bubble may stay unshown.
        try {

            ensureTipsView()

            val tipsViewInstance = tipsView ?: return
            tipsViewInstance.animateClickScale()

            // When the target member is the signed-in user, the send button is hidden and its
            // click does nothing.
            if (AuthSession.userId == member?.id) {
                tipsViewInstance.setButtonVisible(false)
                tipsViewInstance.setOnClickSendListener {
                }
            } else {
                tipsViewInstance.setButtonVisible(true)
                tipsViewInstance.setOnClickSendListener {
                    // Sending chains sendFirstPay into sendGiftToMember, with the gift passed
                    // through its callback.
                    sendFirstPay(askFirstPay) {
                        sendGiftToMember(member, it, askFirstPay, roomProvider)
                    }
                }
            }

            // If the root is not a ViewGroup, the configured bubble is never attached.
            val rootContainer = view?.root as? ViewGroup ?: return
            rootContainer.addView(tipsViewInstance)
            showTipsOnMic(micItemView, tipsViewInstance, rootContainer, isReverse, micNum)
            // Visibility and the hide timer start right away, while positioning waits for the
            // posted layout pass.
            launchTipsJob(tipsViewInstance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun launchTipsJob(aSendAndFirstTipsView: View) {
        // Cancelling first lets a new show restart the countdown. Example: shows three seconds
        // apart hide five seconds after the second, eight seconds after the first.
        subscribeJob?.cancel()
        aSendAndFirstTipsView.visibility = View.VISIBLE
        subscribeJob = MainScope().safeLaunch {
            delay(5000)
            aSendAndFirstTipsView.visibility = View.GONE
        }
    }

    private fun showTipsOnMic(
        micItemView: View,
        tipsViewInstance: SendCaptainCardTipsView,
        rootContainer: ViewGroup,
        isReverse: Boolean,
        micNum: Int?
    ) {

        // Posting defers the work until after layout, so the tips view's width and height are
        // measured instead of 0.
        micItemView.post {
            safeRun {
                // 计算麦位相对根容器的位置
                val micLocation = IntArray(2)
                micItemView.getLocationInWindow(micLocation)
                val rootLocation = IntArray(2)
                rootContainer.getLocationInWindow(rootLocation)
                // Example: mic at window (400, 900) with root at (0, 100) gives (400, 800). With
                // mic width 200, tips width 300, tips height 120 and right alignment, that yields
                // translation (300, 680).
                val micX = micLocation[0] - rootLocation[0]
                val micY = micLocation[1] - rootLocation[1]

                tipsViewInstance.translationX = if (isReverse) {
                    (micX + micItemView.width - tipsViewInstance.width).toFloat()
                } else {
                    micX.toFloat()
                }
                tipsViewInstance.translationY = (micY - tipsViewInstance.height).toFloat()

                LogFacade.debug(
                    LOG_TAG,
                    "TipsView 位置: micNum=$micNum, x=${tipsViewInstance.translationX}, y=${tipsViewInstance.translationY}"
                )
            }
        }
    }

    /**
     * Creates the bubble once with the host context and initView. On every call it then detaches
     * the bubble from any parent so the caller can add it again.
     */
    private fun ensureTipsView(): Unit? = safeRun {
        if (tipsView == null) {
            tipsView = SendCaptainCardTipsView(componentHost.context)
            tipsView?.initView()
        }
        tipsView?.let { sendAndFirstTipsView ->
            (sendAndFirstTipsView.parent as? ViewGroup)?.removeView(sendAndFirstTipsView)
        }
    }

    private fun sendFirstPay(askFirstPay: AskFirstPayBean.AskFirstPayInfo, callback: (Gift) -> Unit) {
        HttpLauncher.launch(MainScope()) {
        }
    }

    private fun sendGiftToMember(
        micMember: DranoLorMember?,
        gift: Gift,
        askFirstPay: AskFirstPayBean.AskFirstPayInfo,
        callback: () -> DranoLorRoom?
    ) {
        safeRun {
            // Logs both the ask's member_id and the resolved member's id, which can differ when
            // the member lookup failed.
            LogFacade.debug(LOG_TAG, "sendGiftToMember: 目标ID=${askFirstPay.member_id}, 礼物=$gift")
            LogFacade.debug(LOG_TAG, "对接口: 目标ID=${micMember?.id}, 礼物=$gift")
            sendGift(askFirstPay, callback, gift)
        }
    }

    private fun sendGift(
        askFirstPay: AskFirstPayBean.AskFirstPayInfo,
        roomProvider: () -> DranoLorRoom?,
        gift: Gift
    ) {
        safeRun {
            // Logs the target, the room returned by the provider at this moment, and the gift.
            LogFacade.debug(LOG_TAG, "sendGift: 目标ID=${askFirstPay.member_id}, room=${roomProvider()}, 礼物=$gift")
        }
    }

    class MyViewModel : ViewModel() {

    }
}


/**
 * 消息中的数据与订阅的类型不一致时，按订阅的类型重新解析后再发出
 */
private inline fun <reified T> Flow<WssMessageBean<Any?>>.subscribe(): Flow<T> {
    // Builds a flow that yields each message's data as T. T is made reified so TypeToken can
    // capture the full generic Type. Data that is null or not a T is re-parsed from the message
    // json under a lock with a second check, then written back into message.data so later
    // subscribers of the same message skip parsing. If parsing still gives something that isn't T,
    // the final cast throws.
    val type = object : TypeToken<T>() {}.type
    // The receiver flow is the lock, so only collectors going through the same flow object are
    // serialized.
    val lock = this
    return map { message ->
        val data = message.data
        if (data == null || data !is T) {
            if (WssMessageManager.isDebug) {
                Log.e(
                    "TAG-wss",
                    "subscribe-1: \u8ba2\u9605\u7684\u7c7b\u578btype=$type,\u5185\u5b58\u4e2d\u7684\u7c7b\u578b\uff1aclass=${data?.let { it::class }}"
                )
            }
            synchronized(lock) {
                // Re-reads message.data inside the lock, because another collector may have
                // converted it while this one waited.
                if (message.data == null || message.data !is T) {
                    if (WssMessageManager.isDebug && data !is T) {
                        Log.e(
                            "TAG-wss",
                            "subscribe-2: \u8ba2\u9605\u7684\u7c7b\u578btype=$type,\u5185\u5b58\u4e2d\u7684\u7c7b\u578b\uff1aclass=${message.data?.let { it::class }},\u91cd\u65b0\u8f6c\u6362\u6570\u636e"
                        )
                    }
                    // Overwrites the shared message in place, so every other holder of the message
                    // sees the converted data.
                    message.data = JsonUtils.fromJson(message.json, type)
                }
            }
        }
        message.data as T
    }
}
