/*
 * Shows and hides the parts of the garden game's entry strip: the on-mic entry, the playmate and
 * survey entries, and the first-recharge entry with its tip. It sends their clicks to live rooms,
 * dialogs or a web page. onBind starts coroutines on lifecycleScope that react to the root view
 * model's game-info and upgrade flows, to socket messages and to the exit-room event. onExit
 * refreshes the entries from server calls. The first-recharge entry depends on the stored game
 * level being at least 3 and on a forced first-paid status lookup through the router.
 */
package com.velneto.game.mining.component.subcomponent

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.garden.api2.GardenApi
import callback.RouterCallback
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.pay.FirstPayStatusBean
import com.cydanix.gone
import com.cydanix.makeVisible
import com.alrivio.base.component.MVVMComponent
import com.velneto.game.mining.bean.GardenGameInfoBean
import com.velneto.game.mining.component.viewmodel.GardenGameEntryComponentViewModel
import com.velneto.game.mining.component.viewmodel.GardenGameRootComponentViewModel
import com.velneto.game.mining.dialog.GardenGameDialog
import com.velneto.game.mining.dialog.GardenPlaymateListDialog
import com.velneto.game.mining.view.GardenGameEntryView
import com.daltavia.core.common.event.dranolor.EventExitRoom
import com.daltavia.core.common.kotlin_ext.awaitValue
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import app.event.bus.FlowEventBus
import app.garden.guide.GuideBase
import app.garden.guide.HomeWeakGuideController
import app.log6.LogFacade
import app.dranolor.dialog.NavigatorHolder
import app.common.request.launchHttp as httpLaunch
import app.jalverix.GardenGameDataRepository
import router.Router
import app.garden.ui.GardenTracker
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.wss.WssMessageManager
import com.alrivio.core.common.data.live.DranoLorRoomMsgCommon
import com.velneto.game.mining.bean.MiningGameUpgradeResultBean
import com.velneto.game.mining.bean.RecommendRoomInfo
import app.garden.route.MiscIds
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import com.google.gson.reflect.TypeToken
import app.session.AuthSession
import androidx.core.view.isVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * GardenGameEntryComponent — 花园游戏入口组件
 */
class GardenGameEntryComponent : MVVMComponent<GardenGameEntryView, GardenGameDataRepository, GardenGameEntryComponentViewModel>() {

    // 首充提示是否已展示过
    private var hasShownRechargeTips = false

    /**
     * Resolved on first use from the component context's root, so componentContext must be ready
     * before any collector or click handler reads it. Game info, upgrade results and the cached
     * game info all come from this object rather than from this component's own viewModel.
     */
    private val rootViewModel by lazy {
        componentContext.getRootViewModel<GardenGameRootComponentViewModel>()
    }

    /**
     * On each exit the playmate switch, the survey visibility and the first-recharge state are
     * read again. Nothing runs when the view is already null.
     */
    override fun onExit() {
        super.onExit()
        view?.run {
            initPlaymateEntry(this)
            initRewardedSurveyEntry()
            tryShowShowFirstChargeEntry()
        }
    }

    /**
     * Subscriptions start before the listeners are set. The two click listeners are attached only
     * if a view exists at bind time.
     */
    override fun onBind() {
        super.onBind()
        subscribeData()
        subscribeFirstPayPop()
        tryShowWeakGuide()

        view?.run {
            setOnRewardedSurveyEnterListener { openQuestionWebView() }
            setOnClickOnMicListener { onMicClick(it) }
        }
    }

    /**
     * The entry's visibility and the remote tip refresh share one switch from GardenGameDialog.
     * When it is off, the entry is hidden and no request is made, but the click listener is still
     * set.
     */
    private fun initPlaymateEntry(view: GardenGameEntryView) {
        view.setPlaymateEntryVisibility(GardenGameDialog.isPlaymateEntryEnabled())
        view.setOnClickPlaymateListener { openPlaymateListDialog() }
        if (GardenGameDialog.isPlaymateEntryEnabled()) {
            // Runs the playmate state request in lifecycleScope, so it is cancelled with the
            // component.
            lifecycleScope.httpLaunch {
                refreshPlaymateEntry(view)
            }
        }
    }

    /**
     * Each collect suspends for as long as lifecycleScope lives, so every stream needs its own
     * launch. Two collects placed in one coroutine would never reach the second.
     */
    private fun subscribeData() {
        lifecycleScope.launch {
            rootViewModel.gameInfoFlow.collect {
                // Null emissions are skipped, so a cleared game info leaves the on-mic view as it
                // was last drawn.
                it?.let { info -> updateOnMicView(info) }
            }
        }
        lifecycleScope.launch {
            rootViewModel.upgradeResultFlow.collect {
                // Only a successful upgrade asks for fresh game info. The answer comes back
                // through gameInfoFlow above and redraws the view.
                if (it?.isSuccess() == true) {
                    rootViewModel.requestGameInfo()
                }
            }
        }
        lifecycleScope.launch {
            // Any MIC_CHANGE payload, whatever its content, only triggers a new game-info request.
            WssMessageManager.subscribe<Any>("MIC_CHANGE").collect {
                rootViewModel.requestGameInfo()
            }
        }

        lifecycleScope.launch {
            // Leaving a room makes the first-recharge entry check run again.
            FlowEventBus.subscribe(EventExitRoom::class).collect {
                tryShowShowFirstChargeEntry()
            }
        }

        lifecycleScope.launch {
            // Refreshes the stored game level once per bind. shouldShowFirstChargeEntry reads the
            // same store.
            GardenGameDataRepository.GameLevelStore.refreshGameLevel()
        }

        lifecycleScope.launch {
            // GARDEN_FIRST_PAY socket messages run the same show-or-hide check for the
            // first-recharge entry.
            WssMessageManager.subscribe<Any>("GARDEN_FIRST_PAY").collect {
                tryShowShowFirstChargeEntry()
            }
        }
    }

    private fun tryShowWeakGuide() {
        lifecycleScope.launch {
            // The guide is tried again each time the lifecycle reaches STARTED, for example after
            // the app returns from the background. The block is cancelled on STOPPED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                showMicGuide()
            }
        }
    }

    /**
     * True only while the entry text is visible and the view model reports no open live room. A
     * null view or binding gives false.
     */
    private fun canShowMicEntry() = view?.binding?.entryText?.visibility == View.VISIBLE && !viewModel.isLiveRoomOpen

    private fun showMicGuide() {
        if (!canShowMicEntry()) return
        // Tapping the guide bubble hides it. The controller gets canShowMicEntry as a function
        // reference, so it can evaluate the condition again later instead of holding a snapshot.
        view?.let { entryView ->
            entryView.binding.guideTips.setOnNoDoubleClickListener {
                entryView.binding.guideTips.gone()
            }
            HomeWeakGuideController.produce(GuideBase.GameGuide(entryView.binding.guideTips, ::canShowMicEntry))
        }
    }

    private fun dismissMinimizedLive() {
        // Removes any GameGuide from the weak-guide controller. The mic click handler calls it
        // after acting, so the hint does not stay on screen.
        HomeWeakGuideController.dismissByType(GuideBase.GameGuide::class)
    }

    private fun initRewardedSurveyEntry() {
        lifecycleScope.launch {
            // A canShowEntry of 1 shows the close icon and any other value hides it. A null result
            // leaves the icon unchanged.
            val rewardedSurvey = GardenApi.create().questionnaireAppear()
            rewardedSurvey?.let {
                if (it.canShowEntry == 1) {
                    view?.binding?.closeIcon?.makeVisible()
                } else {
                    view?.binding?.closeIcon?.gone()
                }
            }
        }
    }

    private fun openLiveRoom(id: Int) {
        // Builds the live route for the given room with n_type 1, enter type garden_onmic and auto
        // on-mic set.
        Router.buildRoute("/friend/live")
            .addParameter(
                "live_params", LiveParamsBean().apply {
                    room_id = id
                    n_type = 1
                    enter_type = "garden_onmic"
                    isAutoOnMic = true
                }
            )
            .build()
    }

    private fun updateOnMicView(ave: GardenGameInfoBean) {
        // Used by the game-info flow. It pairs the bean with the current live-room flag.
        updateOnMicView(viewModel.isLiveRoomOpen, ave)
    }

    private fun updateOnMicView(open: Boolean, ave: GardenGameInfoBean?) {
        // The view is drawn first. The guide is then tried only when no live room is open, and
        // showMicGuide still applies its own canShowMicEntry check.
        view?.updateOnMicView(open, ave)
        lifecycleScope.launch {
            if (!open) {
                showMicGuide()
            }
        }
    }

    private fun tryShowShowFirstChargeEntry() {
        lifecycleScope.launch {
            if (shouldShowFirstChargeEntry()) {
                showFirstChargeEntry()
            } else {
                hideFirstRechargeViews()
            }
        }
    }

    private suspend fun shouldShowFirstChargeEntry(): Boolean {
        // A level below 3 returns false without a network call. Example: level 2 hides the entry;
        // level 3 with activate true shows it; level 3 with activate false hides it.
        return if (GardenGameDataRepository.GameLevelStore.getGameLevel() >= 3) {
            checkFirstChargeStatusAsync()
        } else {
            false
        }
    }

    private fun showFirstChargeEntry() {
        // Shows the entry, sends its clicks to the first-charge guide dialog, and then tries the
        // one-time tip.
        view?.let {
            val firstRecharge: View = it.binding.firstRecharge
            firstRecharge.makeVisible()
            firstRecharge.setOnClickListener { openFirstChargeGuideDialog() }
            showFirstRechargeTips(it)
        }
    }

    private fun showFirstRechargeTips(view: GardenGameEntryView) {
        // Once the flag has been set, later calls return here and leave the tip's visibility
        // untouched.
        if (hasShownRechargeTips) {
            return
        }
        lifecycleScope.launch {
            view.binding.captainCardRewardTips.makeVisible()
            hasShownRechargeTips = true
        }
    }

    private suspend fun checkFirstChargeStatusAsync(): Boolean {
        return try {
            // Forces a refresh and awaits the router callback. A null result, a null activate, a
            // failed cast or any exception all count as false, so a failure hides the entry.
            val callback = Router.buildRoute("/zalvonor/get/first_paid_status")
                .addParameter("force_refresh", true)
                .build() as RouterCallback<FirstPayStatusBean>
            // 调用挂起函数并直接获取结果
            val result = callback.awaitValue()
            result?.activate ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun hideFirstRechargeViews() {
        // Hides both the entry and its tip. hasShownRechargeTips stays set, so showing the entry
        // again later does not bring the tip back.
        view?.let {
            it.binding.firstRecharge.gone()
            it.binding.captainCardRewardTips.gone()
        }
    }

    /**
     * Static wrappers that forward their component argument to private members. The nested
     * collector and callback classes below call into the component through them.
     */
    companion object {

        @JvmStatic
        fun openLiveRoomOf(component: GardenGameEntryComponent, id: Int) = component.openLiveRoom(id)

        @JvmStatic
        fun canShowWeakGuideOf(component: GardenGameEntryComponent, continuation: Continuation<Boolean>): Any? =
            component.canShowMicEntry()

        @JvmStatic
        fun updateGameInfoOf(component: GardenGameEntryComponent, bean: GardenGameInfoBean) =
            component.updateOnMicView(bean)

        @JvmStatic
        suspend fun checkFirstChargeStatusOf(component: GardenGameEntryComponent): Boolean =
            component.checkFirstChargeStatusAsync()

        @JvmStatic
        fun showFirstChargeEntryOf(component: GardenGameEntryComponent) = component.showFirstChargeEntry()

        @JvmStatic
        fun updateOnMicViewOf(component: GardenGameEntryComponent, open: Boolean, bean: GardenGameInfoBean?) =
            component.updateOnMicView(open, bean)

        @JvmStatic
        fun getRootViewModelOf(component: GardenGameEntryComponent) = component.rootViewModel

        @JvmStatic
        fun tryShowFirstChargeEntryOf(component: GardenGameEntryComponent) = component.tryShowShowFirstChargeEntry()

        @JvmStatic
        private fun openPlaymateListDialog() {
            // Uses the current fragment's child fragment manager. That manager is null when the
            // navigator has no current fragment.
            GardenPlaymateListDialog.show(NavigatorHolder.getCurrentFragment()?.childFragmentManager)
        }

        @JvmStatic
        private fun openQuestionWebView() {
            // Test builds and release builds open the same questionnaire page on different hosts.
            val url = if (AppGlobals.isTestEnabled()) { // 测试环境
                "https://h5-test.garden.example/webview/page/social/view/tx_question/index.html"
            } else {// 正式环境
                "https://h5.garden.example/webview/page/social/view/tx_question/index.html"
            }
            Router.buildRoute("/webview")
                .addParameter("url", url)
                .build()
        }

        @JvmStatic
        private fun openFirstChargeGuideDialog() {
            // Opens the first-charge guide dialog with popup_source set to manual_upgarde.
            Router.buildRoute("/zalvonor/first_charge_guide_dialog")
                .addParameter("popup_source", "manual_upgarde")
                .build()
        }
    }

    /**
     * Order of decisions: a positive current room id with a minimized live page reopens that room.
     * With no live room open, it builds the /live/join/mic route and only logs the callback.
     * Otherwise it reopens the room. A room id of 0 or less asks the server for a recommended
     * room. The result of navigate2 is cast to Int, so any non-Int result throws.
     */
    private fun onMicClick(view: View) {
        GardenTracker.trackMutualClick()
        val roomId = Router.navigate2("/get/room_id") as Int
        if (roomId > 0) {
            val minimize = Router.navigate2("/friend/live/minimize") as? Boolean
            if (minimize == true) {
                openLiveRoom(roomId)
            } else if (!viewModel.isLiveRoomOpen) {
                val callback = Router.buildRoute("/live/join/mic").build() as RouterCallback<Int>
                LogFacade.d("TAG", "onCreate: callback=$callback")
            } else {
                openLiveRoom(roomId)
            }
        } else {
            // Server errors show a toast only in test builds. In release builds they produce
            // nothing visible.
            lifecycleScope.httpLaunch(httpExceptionHandler = { context, exception, bean ->
                if (AppGlobals.isTestEnabled()) {
                    ToastUtils.show("server error:${bean?.error}")
                }
            }) {
                val onMicRoomId = GardenApi.create().recommendRoom().id
                // A recommended id of 0 or less silently opens nothing.
                if (onMicRoomId > 0) {
                    openLiveRoom(onMicRoomId)
                }
            }
        }

        // Runs synchronously, before the recommended-room request finishes.
        dismissMinimizedLive()
    }

    // 首充提示订阅状态
    private var hasSubscribed = false

    private fun setHasSubscribed(subscribed: Boolean) {
        hasSubscribed = subscribed
    }

    private fun updateOnMicView(isOnMic: Boolean) {
        // On mic, the scale animation stops; off mic, it starts and is given this component.
        lifecycleScope.launch {
            if (isOnMic) {
                view?.stopScaleAnim()
            } else {
                view?.startScaleAnim(this@GardenGameEntryComponent)
            }
        }
    }

    private fun showWeakGuide() {
        // Same path as showMicGuide, including its canShowMicEntry check.
        showMicGuide()
    }

    private fun subscribeFirstPayPop() {
        lifecycleScope.launch {
            // The payload is read as Any? and each item goes to FirstChargeGuideCollector.
            // flowOn(Dispatchers.IO) moves only the upstream subscription onto IO; collection
            // stays on lifecycleScope's dispatcher.
            WssMessageManager.subscribe<Any>("POP_FIRST_PAY", object : TypeToken<Any?>() {}.type)
                .flowOn(Dispatchers.IO)
                .collect(FirstChargeGuideCollector)
        }
    }


    /** 刷新玩伴入口提示 */
    private suspend fun refreshPlaymateEntry(view: GardenGameEntryView) {
        val api = GardenApi.create()
        val result = api.playmateState()
        if (result != null) {
            // A pending playmate application takes priority over a steal chance: when both are
            // true, the apply icon is shown. A null result leaves the tip as it was.
            if (result.hasPlaymateApply) {
                view.binding.playmateEntryTips.makeVisible()
                view.binding.playmateEntryTips.setImageResource(MiscIds.playmateApplyIcon)
            } else if (result.canSteal) {
                view.binding.playmateEntryTips.makeVisible()
                view.binding.playmateEntryTips.setImageResource(MiscIds.playmateStealIcon)
            } else {
                view.binding.playmateEntryTips.gone()
            }
        }
    }

    /**
     * 获取推荐房间并进入，没有可用房间时提示
     */
    private suspend fun recommendRoomJoin() {
        val api = GardenApi.create()
        val item: RecommendRoomInfo.Item? = api.recommendRoom()
        // A null item or an id of 0 or less shows the no-room toast instead of routing.
        if (item != null && item.id > 0) {
            openLiveRoom(item.id)
        } else {
            ToastUtils.showText("暂无推荐房间")
        }
    }

    /**
     * 展示首充 TIPS，5 秒后隐藏
     */
    private suspend fun showFirstChargeTips(view: GardenGameEntryView) {
        // The tip appears 500 ms after the call and hides 5000 ms later, about 5.5 s in total. If
        // the scope is cancelled during the second delay, the tip stays visible.
        delay(500)
        val tipsView = view.binding.firstChargeTips
        tipsView.makeVisible()
        // 仅拼接日志文本，不输出
        "tryShowShowFirstChargeEntry: 2 tipsView=${tipsView.visibility == View.VISIBLE}"
        setHasSubscribed(true)
        delay(5000)
        tipsView.gone()
        "tryShowShowFirstChargeEntry: 3 tipsView=${tipsView.visibility == View.VISIBLE}"
    }
    /**
     * Function object that turns any tap into the entry button's performClick, so the button's own
     * listener handles it.
     */
    class EntryClickListener(private val view: GardenGameEntryView) : (View) -> Unit {
        override fun invoke(p1: View): Unit = onTap(p1)
        fun onTap(it: View) {
            view.binding.entryButton.performClick()
        }
    }

    class CanShowWeakGuideRef(private val component: GardenGameEntryComponent) : (Continuation<Boolean>) -> Any? {
        /**
         * Forwards the continuation and the component to canShowWeakGuideOf.
         */
        override fun invoke(p1: Continuation<Boolean>): Any? = canShowWeakGuideOf(component, p1)
    }

    class GameInfoCollector(private val component: GardenGameEntryComponent) : FlowCollector<GardenGameInfoBean> {
        /**
         * Redraws the on-mic view with each emitted game info, through the companion wrapper.
         */
        override suspend fun emit(value: GardenGameInfoBean): Unit = emitGameInfo(value)
        suspend fun emitGameInfo(bean: GardenGameInfoBean) {
            updateGameInfoOf(component, bean)
        }
    }

    class UpgradeResultCollector(private val component: GardenGameEntryComponent) : FlowCollector<MiningGameUpgradeResultBean> {
        override suspend fun emit(value: MiningGameUpgradeResultBean): Unit = emitUpgradeResult(value)
        suspend fun emitUpgradeResult(bean: MiningGameUpgradeResultBean?) {
            // Only a non-null result with garden_grade exactly 3 goes on to the status check;
            // grade 4, for example, returns here. This path can show the entry but never hides it.
            if (bean == null || bean.garden_grade != 3L) return
            if (checkFirstChargeStatusOf(component)) {
                showFirstChargeEntryOf(component)
            }
        }
    }

    class ExitRoomCollector(private val component: GardenGameEntryComponent) : FlowCollector<EventExitRoom> {
        override suspend fun emit(value: EventExitRoom): Unit = emitExitRoom(value)
        suspend fun emitExitRoom(room: EventExitRoom) {
            // After leaving a room, the on-mic view is drawn as not on mic, using the root view
            // model's cached game info.
            updateOnMicViewOf(component, false, getRootViewModelOf(component).getCachedGameInfo())
        }
    }

    class RoomMessageCollector(private val component: GardenGameEntryComponent) : FlowCollector<DranoLorRoomMsgCommon> {
        override suspend fun emit(value: DranoLorRoomMsgCommon): Unit = emitRoomMessage(value)
        suspend fun emitRoomMessage(common: DranoLorRoomMsgCommon?) {
            // 仅拼接日志文本，不输出
            "subscribeMessage:message=$common"
            // Messages about other members are ignored. Only the current user's own membership
            // changes the on-mic drawing.
            if (common?.member?.id != AuthSession.getUserId()) return
            // False unless isInMic returns true, so a missing member counts as off mic.
            val inMic = common?.member?.isInMic() == true
            updateOnMicViewOf(component, inMic, getRootViewModelOf(component).getCachedGameInfo())
        }
    }

    /**
     * TypeToken subclass that keeps DranoLorRoomMsgCommon as a runtime generic type for Gson
     * parsing.
     */
    class RoomMessageCallback : TypeToken<DranoLorRoomMsgCommon>()
}
