/*
 * Drives the garden game's red-packet withdraw entry. It collects game info from the root view
 * model, updates the red-packet view, then decides whether to show a weak withdraw guide and a
 * scaling animation on the withdraw text. Each emission goes through updateGameInfo into
 * tryShowWithDrawWeakGuide, and tryShowJob allows only one check at a time. The companion map
 * weakGuideShown is shared by all instances and keyed by user id. Clicking withdraw writes false
 * for that user, dismisses the guide and stops the animation.
 */
package com.velneto.game.mining.component.subcomponent

import android.view.View
import androidx.fragment.app.Fragment
import app.garden.ui.LoopAnimController
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.alrivio.base.component.MVVMComponent
import com.velneto.game.mining.bean.GardenGameInfoBean
import com.velneto.game.mining.component.GardenGameRootComponent
import com.velneto.game.mining.component.viewmodel.GardenGameRootComponentViewModel
import com.velneto.game.mining.component.viewmodel.RedPacketComponentViewModel
import com.velneto.game.mining.databinding.ViewMiningGameFixBinding
import com.daltavia.core.common.kotlin_ext.launchSafe
import kotlinx.coroutines.Job
import app.log6.LogFacade
import app.dranolor.dialog.NavigatorHolder
import app.common.request.HttpLauncher.launchHttp
import router.Router
import app.session.AuthSession
import app.jalverix.GardenGameDataRepository
import app.jalverix.JalveRixManager

class GardenGameRedPacketComponent: MVVMComponent<ViewMiningGameFixBinding, GardenGameDataRepository, RedPacketComponentViewModel>() {

    companion object {
        // 按用户记录提现入口弱引导是否还可以展示，未记录时视为可以展示
        @JvmField
        var weakGuideShown: MutableMap<String, Boolean> = mutableMapOf()
    }

    private val gameRootComponent by lazy {
        componentContext.getRootComponent<GardenGameRootComponent>()
    }

    private val gameRootViewModel by lazy {
        componentContext.getRootViewModel<GardenGameRootComponentViewModel>()
    }

    private val redPacketHelper by lazy {
        LoopAnimController()
    }

    /**
     * While this job is active, new game-info emissions are dropped, not queued, so a change
     * arriving mid-check is not re-evaluated.
     */
    var tryShowJob: Job? = null

    override fun onBind() {
        super.onBind()
        subscribeData()

        view?.apply {
            redPacketView.onClickWithdrawListener = View.OnClickListener { view ->
                val fragment = Router.navigate("route://game/package/my_package") as Fragment
                NavigatorHolder.navigate(fragment)
                withdrawGuideView.dismissWeakGuide()
                // An explicit false makes canShowWeakGuide reject this user from then on.
                weakGuideShown[AuthSession.userId ?: ""] = false
                refreshTopRightText()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    private fun subscribeData() {
        lifecycleScope.launchSafe {
            // Collection lasts as long as lifecycleScope; null emissions are ignored in
            // updateGameInfo.
            gameRootViewModel.gameInfoFlow.collect { gameInfoBean ->
                updateGameInfo(gameInfoBean)
            }
        }
    }

    private fun updateGameInfo(gameInfoBean: GardenGameInfoBean?) {
        if (gameInfoBean == null) return
        view?.redPacketView?.apply {
            update(gameInfoBean)
            tryShowWithdrawJalveRix()
        }
        tryShowWithDrawWeakGuide(gameInfoBean)
    }

    // 展示提现入口弱引导，之后按条件展示或停止提现入口文字的动画
    private fun tryShowWithDrawWeakGuide(gameInfoBean: GardenGameInfoBean) {
        if (tryShowJob?.isActive == true) {
            LogFacade.debug("TAG-test", "tryShowWithDrawWeakGuide: job.isActive = ${tryShowJob?.isActive}")
            return
        }
        tryShowJob = launchHttp(lifecycleScope) {
            val vb = view ?: return@launchHttp
            val guideView = vb.withdrawGuideView ?: return@launchHttp
            // The guide view asks this delegate, which stays bound to the bean of the emission
            // that started this job.
            guideView.canShowWeakGuideDelegate = {
                canShowWeakGuide(gameInfoBean)
            }
            guideView.owner = this@GardenGameRedPacketComponent
            guideView.tryShowWeakGuide()

            // 满足条件时展示提现入口文字的动画，否则停止
            if (canShowWithdrawAnim(gameInfoBean)) {
                showTopRightText()
            } else {
                refreshTopRightText()
            }
        }
    }

    private suspend fun canShowWeakGuide(gameInfoBean: GardenGameInfoBean): Boolean {
        // Grade must be at least 2 and the red packet total positive; for example, grade 1 or a
        // total of 0 returns false.
        if (gameInfoBean.currentGrade() < 2 || gameInfoBean.redPacketTotal <= 0) return false
        // A missing entry counts as true, so only an explicit false blocks the guide.
        if (!(weakGuideShown[AuthSession.userId] ?: true)) return false
        // Any guide view still referenced by JalveRixManager blocks this one.
        if (JalveRixManager.getGuideViewRef()?.get() != null) return false
        if (viewModel.hasWithdraw188()) return false
        return true
    }

    /**
     * These are the same checks as canShowWeakGuide minus the per-user and other-guide ones, so
     * the animation can resume on a later emission after the guide is dismissed.
     */
    private suspend fun canShowWithdrawAnim(gameInfoBean: GardenGameInfoBean): Boolean {
        if (gameInfoBean.currentGrade() < 2 || gameInfoBean.redPacketTotal <= 0) return false
        if (viewModel.hasWithdraw188()) return false
        return true
    }

    private fun showTopRightText() {
        val rightText = view?.redPacketView?.binding?.withdraw ?: return
        // The component is passed as the animation's owner.
        redPacketHelper.startScaleAnim(this, rightText)
    }

    private fun refreshTopRightText() {
        val rightText = view?.redPacketView?.binding?.withdraw ?: return
        redPacketHelper.stopScaleAnim(rightText)
    }


}
