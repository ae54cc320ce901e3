/*
 * On exit, the component may ask the server for a recommended room and show a guide dialog for
 * joining it. It returns early if the guide dialog was already shown. It also returns early if
 * JalveRixManager reports that the WITHDRAW guide is not remembered, or that WITHDRAW is the
 * current type. The request runs in lifecycleScope through launchHttp. A server error tracks a
 * guide step, reports to APM storage and dismisses the dialog. An empty or unusable room instead
 * tracks and reports, and shows a toast in test builds.
 */
package com.velneto.game.mining.component.subcomponent

import androidx.lifecycle.ViewModel
import app.garden.api2.GardenApi
import app.apm.ApmSdk
import com.alrivio.base.component.MVVMComponent
import com.velneto.game.mining.component.viewmodel.GardenGameRootComponentViewModel
import com.velneto.game.mining.dialog.GardenGameGuideJoinRoomDialog
import com.velneto.game.mining.view.GardenGameView
import com.daltavia.base.network.converter.bean.ResultBean
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.common.request.launchHttp
import app.dranolor.dialog.NavigatorHolder
import app.dialog2.ShowInterval
import app.jalverix.GardenGameDataRepository
import app.jalverix.JalveRixManager
import app.garden.ui.GardenTracker

class GardenGameJalveRixComponent : MVVMComponent<GardenGameView, GardenGameDataRepository, GardenGameJalveRixComponent.MyViewModel>() {

    private val rootViewModel by lazy {
        componentContext.getRootViewModel<GardenGameRootComponentViewModel>()
    }

    override fun onBind() {
        super.onBind()
    }

    override fun onExit() {
        super.onExit()
        // The guide check runs on every exit, so repeated showing is limited only by the checks in
        // tryShowGuideInRoomDialog and by the ShowInterval passed to showDialog.
        tryShowGuideInRoomDialog()
    }

    class MyViewModel : ViewModel()


    private fun tryShowGuideInRoomDialog() {
        val isShowSuccessfully = GardenGameGuideJoinRoomDialog.isGuideShown()
        if (isShowSuccessfully) {
            return
        }

        /**
         * To continue, both must hold: the WITHDRAW guide is remembered, and it is not the current
         * guide type.
         */
        if (JalveRixManager.isShowRemembered(JalveRixManager.GuideType.WITHDRAW).not() ||
            JalveRixManager.isCurrentType(JalveRixManager.GuideType.WITHDRAW)
        ) {
            return
        }

        lifecycleScope.launchHttp(
            httpExceptionHandler = { _, _, errorData: ResultBean<*>? ->
                GardenTracker.trackGuideStep("100-2" /* 拉取房间数据失败 */)
                ApmSdk.getStorage().report(
                    "/garden/game/guide", mapOf("desc" to "server报错：errorData=$errorData")
                )
                GardenGameGuideJoinRoomDialog.dismiss()
            }
        ) {
            val recommendRoomInfo = GardenApi.create().recommendRoom("guide")

            // A null response and a room whose id is 0 or below both fall through to the run
            // branch; for example, id = 0 counts as no recommendation.
            recommendRoomInfo?.takeIf { it.id > 0 }?.let { roomInfo ->
                val gardenGameGuideJoinRoomDialog = GardenGameGuideJoinRoomDialog.newInstance(roomInfo)
                // The dialog is shown in the child fragment manager of the current fragment; if
                // there is no current fragment, null is passed instead.
                NavigatorHolder.showDialog(
                    gardenGameGuideJoinRoomDialog,
                    NavigatorHolder.getCurrentFragment()?.childFragmentManager,
                    interval = ShowInterval().apply {
                        // Showing is throttled to at most 100 times, at least 3600000 ms (one
                        // hour) apart, with priority 3.
                        maxCount = 100
                        intervalMillis = 3600000L
                        priority = 3
                    }
                )
            } ?: run {
                GardenTracker.trackGuideStep("100-1")
                ApmSdk.getStorage().report(
                    "/garden/game/guide", mapOf("desc" to "server返回数据为空")
                )
                // The debug toast appears only when test mode is enabled; otherwise the empty
                // result is only tracked and reported.
                if (AppGlobals.isTestEnabled()) {
                    ToastUtils.showText("debug:server没有返回推荐房间")
                }
            }
        }
    }
}
