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
import network.httpLaunch
import app.jalverix.GardenGameDataRepository
import router.Router
import app.garden.ui.GardenTracker
import app.common3.AppGlobals
import app.common3.ToastUtils
import utils.launch
import app.wss.WssMessageManager

class GardenGameEntryComponent : MVVMComponent<GardenGameEntryView, GardenGameDataRepository, GardenGameEntryComponentViewModel>() {

    // 首充提示是否已展示过
    private var hasShownRechargeTips = false

    private val rootViewModel by lazy {
        componentContext.getParentViewModel() as GardenGameRootComponentViewModel
    }

    override fun onExit() {
        super.onExit()
        view?.run {
            initPlaymateEntry(this)
            initRewardedSurveyEntry()
            tryShowShowFirstChargeEntry()
        }
    }

    override fun onBind() {
        super.onBind()
        subscribeData()
        tryShowWeakGuide()

        view?.run {
            setOnRewardedSurveyEnterListener { openQuestionWebView() }
            setOnClickOnMicListener { onMicClick(it) }
        }
    }

    private fun initPlaymateEntry(view: GardenGameEntryView) {
        view.setPlaymateEntryVisibility(GardenGameDialog.isPlaymateEntryEnabled())
        view.setOnClickPlaymateListener { openPlaymateListDialog() }
        // The refresh runs under the same flag as the visibility, so a hidden entry is never
        // refreshed.
        if (GardenGameDialog.isPlaymateEntryEnabled()) {
            lifecycleScope.httpLaunch {
                view.refreshPlaymateEntry()
            }
        }
    }

    private fun subscribeData() {
        lifecycleScope.launch {
            rootViewModel.gameInfo.collect {
                updateOnMicView(it)
            }
        }
        lifecycleScope.launch {
            rootViewModel.upgradeResult.collect {
                // A successful upgrade refetches game info, so the mic view is redrawn from the
                // new data.
                if (it.isSuccess()) {
                    rootViewModel.fetchGameInfo()
                }
            }
        }
        lifecycleScope.launch {
            // The payload is ignored; any mic change only triggers a refetch.
            WssMessageManager.subscribe<Any>("MIC_CHANGE").collect {
                rootViewModel.fetchGameInfo()
            }
        }

        lifecycleScope.launch {
            // The first charge entry is checked again after leaving a room and when a
            // GARDEN_FIRST_PAY message arrives.
            FlowEventBus.subscribe(EventExitRoom::class).collect {
                tryShowShowFirstChargeEntry()
            }
        }

        lifecycleScope.launch {
            GardenGameDataRepository.Holder.refreshGameLevel()
        }

        lifecycleScope.launch {
            WssMessageManager.subscribe<Any>("GARDEN_FIRST_PAY").collect {
                tryShowShowFirstChargeEntry()
            }
        }
    }

    private fun tryShowWeakGuide() {
        lifecycleScope.launch {
            // showMicGuide runs again each time the lifecycle reaches STARTED, so the guide is
            // queued again after every return to the foreground.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                showMicGuide()
            }
        }
    }

    /**
     * The mic guide needs the entry text visible and no live room open. The guide controller
     * re-checks this through the function reference, so it can still drop the guide after it is
     * queued.
     */
    private fun canShowMicEntry() = view?.binding?.entryText?.visibility == View.VISIBLE && !viewModel.isLiveRoomOpen()

    private fun showMicGuide() {
        if (!canShowMicEntry()) return
        view?.let { entryView ->
            entryView.binding.onMIcTips.setOnNoDoubleClickListener {
                entryView.binding.onMIcTips.gone()
            }
            HomeWeakGuideController.enqueue(GuideBase.GameGuide(entryView.binding.onMIcTips, ::canShowMicEntry))
        }
    }

    private fun dismissMinimizedLive() {
        HomeWeakGuideController.removeGuide(GuideBase.GameGuide::class)
    }

    private fun initRewardedSurveyEntry() {
        lifecycleScope.launch {
            val rewardedSurvey = GardenApi.create().rewardedSurveyEntry()
            rewardedSurvey?.let {
                // Only the value 1 shows the icon; any other value hides it. A null response
                // leaves the icon as it was.
                if (it.canShowEntry == 1) {
                    view?.binding?.closeIcon?.makeVisible()
                } else {
                    view?.binding?.closeIcon?.gone()
                }
            }
        }
    }

    private fun openLiveRoom(id: Int) {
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
        updateOnMicView(viewModel.isLiveRoomOpen(), ave)
    }

    private fun updateOnMicView(open: Boolean, ave: GardenGameInfoBean) {
        view?.updateOnMicView(open, ave)
        lifecycleScope.launch {
            // The guide is tried only when no live room is open.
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
        // The first charge entry is considered only from game level 3 up; below that it is hidden
        // and the paid status route is never called.
        return if (GardenGameDataRepository.Holder.getGameLevel() >= 3) {
            checkFirstChargeStatusAsync()
        } else {
            false
        }
    }

    private fun showFirstChargeEntry() {
        view?.let {
            val firstRecharge: View = it.binding.firstRecharge
            firstRecharge.makeVisible()
            firstRecharge.setOnClickListener { openFirstChargeGuideDialog() }
            showFirstRechargeTips(it)
        }
    }

    private fun showFirstRechargeTips(view: GardenGameEntryView) {
        // The reward tips are shown at most once per component instance; later calls still show
        // the entry but skip the tips.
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
            val callback = Router.buildRoute("/zalvonor/get/first_paid_status")
                .addParameter("force_refresh", true)
                .build() as RouterCallback<FirstPayStatusBean>
            // 调用挂起函数并直接获取结果
            val result = callback.awaitValue()
            // A missing activate flag and any failure of the route both count as not activated, so
            // the entry is hidden rather than left in its last state.
            result.activate ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun hideFirstRechargeViews() {
        view?.let {
            it.binding.firstRecharge.gone()
            it.binding.captainCardRewardTips.gone()
        }
    }

    companion object {

        @JvmStatic
        private fun openPlaymateListDialog() {
            GardenPlaymateListDialog.show(NavigatorHolder.getCurrentFragment()?.childFragmentManager)
        }

        @JvmStatic
        private fun openQuestionWebView() {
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
            Router.buildRoute("/zalvonor/first_charge_guide_dialog")
                .addParameter("popup_source", "manual_upgarde")
                .build()
        }
    }

    private fun onMicClick(view: View) {
        GardenTracker.trackMutualClick()
        val roomId = Router.navigate2("/get/room_id") as Int
        // A positive id means a room is already known. Otherwise the server is asked, and a
        // non-positive answer opens nothing.
        if (roomId > 0) {
            val minimize = Router.navigate2("/friend/live/minimize") as? Boolean
            // A minimized live room takes priority and is reopened. The join route is used only
            // when no live room is open.
            if (minimize == true) {
                openLiveRoom(roomId)
            } else if (!viewModel.isLiveRoomOpen()) {
                val callback = Router.buildRoute("/live/join/mic").build() as RouterCallback<Int>
                LogFacade.d("TAG", "onCreate: callback=$callback")
            } else {
                openLiveRoom(roomId)
            }
        } else {
            // Server errors are shown as a toast only in test builds; in other builds a failed
            // lookup is silent.
            lifecycleScope.httpLaunch(onError = { context, exception, bean ->
                if (AppGlobals.isTestEnabled()) {
                    ToastUtils.show("server error:${bean?.error}")
                }
            }) {
                val onMicRoomId = GardenApi.create().fetchOnMicRoomId()
                if (onMicRoomId > 0) {
                    openLiveRoom(onMicRoomId)
                }
            }
        }

        // The mic guide is removed after every click, whichever branch ran and even while the
        // server lookup is still pending.
        dismissMinimizedLive()
    }
}
