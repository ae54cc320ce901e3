package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.cydanix.animateClickScale
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.AskCaptainCardBean
import com.cydanix.dranolor.dranolor_api.bean.AskFirstPayBean
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.cydanix.dranolor.dranolor_api.fleet.view.PublicLiveFleetMicContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveShareScreenMembersContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveThreeMicContainer
import com.cydanix.dranolor.dranolor_api.view.SendCaptainCardTipsView
import com.alrivio.base.component.MVVMComponent
import com.daltavia.core.common.event.dranolor.EventExitFleetRoom
import com.daltavia.core.common.event.dranolor.EventExitRoom
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import app.log6.LogFacade
import app.event.bus.FlowEventBus
import app.common.request.HttpLauncher
import app.session.AuthSession
import app.dranolor.state.DranoLorState
import live.room.model.StatusConstants
import wssflow.WssMessageManager
import coroutine.safeLaunch
import coroutine.safeRun

class CaptainCardComponent : MVVMComponent<FragmentPublicLiveBinding, Any, CaptainCardComponent.MyViewModel>() {

    private var subscribeJob: Job? = null
    private var tipsView: SendCaptainCardTipsView? = null
    private var askFirstPayBean: AskFirstPayBean? = null

    override fun createLifecycle() {
        super.createLifecycle()
        // Subscriptions start here and are bound to lifecycleScope, so they stop with this
        // component's lifecycle.
        safeRun {
            subscribeData()
        }
    }

    override fun onBind() {
        super.onBind()
        safeRun {
            askCaptainCard?.let { message ->
                LogFacade.debug(LOG_TAG, "subscribeData:ASK_CAPTAIN_CARD=$message ")
                showAskCaptainCard(message)
            }

            cachedAskFirstPayBean?.let { message ->
                handleAskFirstPay(message)
            }
        }
    }

    private fun isMemberOnMic(): Boolean {
        // A captain room reads mic seats from pendingRoom and any other room from currentRoom.
        // Returns false when that room is null.
        val pendingRoom = when {
            isCaptainRoom() -> DranoLorState.pendingRoom
            else -> DranoLorState.currentRoom
        } ?: return false
        val onMicMember = pendingRoom.getMicMemberById(AuthSession.userId)
        return onMicMember != null
    }

    /**
     * 是否是车队房
     */
    private fun isCaptainRoom(): Boolean {
        val currentRoom = DranoLorState.currentRoom
        return currentRoom?.let { room -> room.show_type == 18 || room.show_type == 19 } == true
    }

    /**
     * Clears only the captain card cache; cachedAskFirstPayBean is left for the EventExitRoom
     * collector to clear.
     */
    private fun dismissCaptainCard() {
        HttpLauncher.launch(mainScope()) {
            askCaptainCard = null
        }
    }

    private fun showAskCaptainCard(message: AskCaptainCardBean): Unit? = safeRun {
        LogFacade.debug(LOG_TAG, "showAskCaptainCard,message=$message, isMemberOnMic=${isMemberOnMic()}")
    }

    private fun handleAskFirstPay(message: AskFirstPayBean?) {
        // A null message or a missing ask_first_pay is ignored, and the last stored bean stays in
        // place.
        val askFirstPay = message?.ask_first_pay ?: return
        LogFacade.debug(LOG_TAG, "收到求队长卡消息: message=$message")
        askFirstPayBean = message
        showTipsByMode(askFirstPay, findMicNumByMember(askFirstPay.member_id))
    }

    private fun showTipsByMode(askFirstPay: AskFirstPayBean.AskFirstPayInfo, micNum: Int?) {

        // Projection mode is checked before captain room, in the same order as findMicNumByMember,
        // so both pick the same room. If neither applies, no tip is shown.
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

    private fun showFirstPayOnP6(askFirstPay: AskFirstPayBean.AskFirstPayInfo, micNum: Int?) {
        val currentRoom = DranoLorState.currentRoom
        val micItemView = findP6MicView(micNum)
        micItemView ?: return
        // The tip is right-aligned on mics 3 and 6 here, but on mics 5 and 6 in fleet and
        // projection layouts.
        showTipsView(
            micItemView,
            askFirstPay,
            currentRoom?.getMemberById(askFirstPay.member_id),
            micNum == 3 || micNum == 6,
            micNum,
            { DranoLorState.currentRoom }
        )
    }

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
        // Returns null for a null mic number, a missing container, a mic number outside 1..6, or
        // any thrown error.
        micNum ?: return null
        try {
            val publicLiveShareScreen = binding?.root?.findViewById<PublicLiveShareScreenMembersContainer?>(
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
        micNum ?: return null
        try {
            val publicLiveThreeMicContainer = binding?.root?.findViewById<PublicLiveThreeMicContainer?>(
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
        micNum ?: return null
        try {
            val publicLiveFleetMicContainer = binding?.root?.findViewById<PublicLiveFleetMicContainer?>(R.id.public_live_2_fleet_mic_container)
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
        // Projection mode reads currentRoom and a captain room reads pendingRoom. Any other room
        // gives null, so no mic number is found.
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

    private fun isProjectionMode(): Boolean {
        val currentRoom = DranoLorState.currentRoom
        return currentRoom?.mode == 20
    }

    private fun isShareScreenMode(): Boolean {
        val currentRoom = DranoLorState.currentRoom
        // Share-screen mode counts only inside projection mode. isShareScreenMode() alone is not
        // enough.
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
        try {

            // Detaches the reused view from its old parent first. Otherwise the addView below
            // would throw, because the child already has a parent.
            ensureTipsView()

            val tipsViewInstance = tipsView ?: return
            tipsViewInstance.animateClickScale()

            // A member's own tip hides the send button and installs an empty listener, so a
            // listener left from an earlier tip for another member cannot fire.
            if (AuthSession.userId == member?.id) {
                tipsViewInstance.setButtonVisible(false)
                tipsViewInstance.setOnClickSendListener {
                }
            } else {
                tipsViewInstance.setButtonVisible(true)
                tipsViewInstance.setOnClickSendListener {
                    sendFirstPay(askFirstPay) {
                        sendGiftToMember(member, it, askFirstPay, roomProvider)
                    }
                }
            }

            val rootContainer = binding?.root as? ViewGroup ?: return
            rootContainer.addView(tipsViewInstance)
            // Placement runs after addView, because the tip must be attached before it can be
            // measured.
            showTipsOnMic(micItemView, tipsViewInstance, rootContainer, isReverse, micNum)
            launchTipsJob(tipsViewInstance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun launchTipsJob(aSendAndFirstTipsView: View) {
        // Cancels the previous timer so that an older tip's 5000 ms hide cannot cut short a newer
        // tip.
        subscribeJob?.cancel()
        subscribeJob = mainScope().safeLaunch {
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

        // Posted so that it runs after layout, when the widths, heights and window locations are
        // set. Before then the tip's size would read as 0.
        micItemView.post {
            safeRun {
                // 计算麦位相对根容器的位置
                val micLocation = IntArray(2)
                micItemView.getLocationInWindow(micLocation)
                val rootLocation = IntArray(2)
                rootContainer.getLocationInWindow(rootLocation)
                // Subtracting the root's window location gives the mic's position inside
                // rootContainer, which is the space where translationX/Y apply.
                val micX = micLocation[0] - rootLocation[0]
                val micY = micLocation[1] - rootLocation[1]

                // When reversed, the tip's right edge lines up with the mic's right edge. For
                // example, micX=600, mic width 120 and tip width 300 give 600+120-300=420.
                tipsViewInstance.translationX = if (isReverse) {
                    (micX + micItemView.width - tipsViewInstance.width).toFloat()
                } else {
                    micX.toFloat()
                }
                // Puts the tip's bottom edge on the mic's top edge. For example, micY=500 and tip
                // height 80 give 420.
                tipsViewInstance.translationY = (micY - tipsViewInstance.height).toFloat()

                LogFacade.debug(
                    LOG_TAG,
                    "TipsView 位置: micNum=$micNum, x=${tipsViewInstance.translationX}, y=${tipsViewInstance.translationY}"
                )
            }
        }
    }

    /**
     * Creates the tip view once and reuses it for later messages.
     */
    private fun ensureTipsView(): Unit? = safeRun {
        if (tipsView == null) {
            tipsView = SendCaptainCardTipsView(componentHost.context)
            tipsView?.initView()
        }
        // Runs on both the new and the reused view. A reused view may still be attached from an
        // earlier tip.
        tipsView?.let { sendAndFirstTipsView ->
            (sendAndFirstTipsView.parent as? ViewGroup)?.removeView(sendAndFirstTipsView)
        }
    }

    private fun sendFirstPay(askFirstPay: AskFirstPayBean.AskFirstPayInfo, callback: (Gift) -> Unit) {
        HttpLauncher.launch(mainScope()) {
        }
    }

    private fun sendGiftToMember(
        micMember: DranoLorMember?,
        gift: Gift,
        askFirstPay: AskFirstPayBean.AskFirstPayInfo,
        callback: () -> DranoLorRoom?
    ) {
        safeRun {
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
            LogFacade.debug(LOG_TAG, "sendGift: 目标ID=${askFirstPay.member_id}, room=${roomProvider()}, 礼物=$gift")
        }
    }

    private fun subscribeData() {
        lifecycleScope.safeLaunch {
            WssMessageManager.subscribe<AskCaptainCardBean>("ask_captain_card").collect { scMsg ->
                LogFacade.debug(LOG_TAG, "subscribeData: 收到求队长卡消息: message=$scMsg")

                // The message is cached for replay only when the user is on a mic in a captain
                // room, but it is still passed to showAskCaptainCard in every case.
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
                // Mic seats may have moved, so the tip is detached from its place. The instance is
                // kept for reuse by the next message.
                tipsView?.let { view ->
                    (view.parent as? ViewGroup)?.removeView(view)
                }
            }
        }

        lifecycleScope.safeLaunch {
            WssMessageManager.subscribe<Any>("ROOM_INFO_CHANGE").collect {
                // The cached card is kept only while the room is still a captain room or in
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
     * The two cached messages live in the companion, so they outlive any one component instance;
     * onBind replays them when a new instance binds.
     */
    companion object {
        private const val LOG_TAG = "CaptainCardComponent"

        private var askCaptainCard: AskCaptainCardBean? = null
        private var cachedAskFirstPayBean: AskFirstPayBean? = null

        /**
         * This collector runs in its own MainScope, not in a lifecycle, so it keeps clearing both
         * caches on every room exit for as long as the process lives after the companion is first
         * loaded.
         */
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

    class MyViewModel : ViewModel() {

    }
}
