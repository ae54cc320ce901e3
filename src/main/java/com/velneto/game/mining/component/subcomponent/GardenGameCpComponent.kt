/*
 * Draws the CP area of the garden game map and shows a short guide bubble for the add-CP task. One
 * collector on the root view model's game info flow redraws the CP icon, the bonus-rate label and
 * the CpView's locked or unlocked state. A second collector, on the upgrade result flow, decides
 * whether the guide bubble can show. Both collectors start in lifecycleScope from onBind, and each
 * skips its work while the binding is null. A click on the CpView or the tips icon hides the
 * guide, then routes to CP matching when there is no member, or to that member's CP space dialog.
 */
package com.velneto.game.mining.component.subcomponent

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.lifecycle.ViewModel
import app.garden.ui.LoopAnimController
import clock.ServerClock
import com.cydanix.PriceFormatter
import com.cydanix.feature.common.bean.bean.GameRedPackageTaskBean
import com.cydanix.makeInvisible
import com.cydanix.makeVisible
import com.cydanix.setVisibleOrGone
import com.alrivio.base.component.MVVMComponent
import com.velneto.game.mining.bean.GardenGameInfoBean
import com.velneto.game.mining.component.viewmodel.GardenGameRootComponentViewModel
import com.velneto.game.mining.databinding.ViewFarmGameMapAreaBinding
import com.velneto.game.mining.view.GardenGameCpView
import com.daltavia.core.common.kotlin_ext.launchSafe
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.daltavia.core.uikit.view.ArtisticTextViewV2
import kotlinx.coroutines.delay
import app.feature.redpacket.RedPacketTaskModel
import app.jalverix.GardenGameDataRepository
import app.common.request.HttpLauncher
import app.garden.route.MiscIds
import router.Router
import app.session.AuthSession

class GardenGameCpComponent
    : MVVMComponent<ViewFarmGameMapAreaBinding, GardenGameDataRepository, GardenGameCpComponent.MyViewModel>() {

    class MyViewModel : ViewModel()

    // Lazy, so the root view model is looked up from componentContext only when subscribeData
    // first uses it.
    private val rootViewModel by lazy { componentContext.getRootViewModel<GardenGameRootComponentViewModel>() }
    // One controller both starts and stops the bobbing animation, so the stop call acts on the
    // same instance that started it.
    private val weakGuideHelper by lazy { LoopAnimController() }
    private val taskRepository by lazy { RedPacketTaskModel() }

    override fun destroyLifecycle() {
        super.destroyLifecycle()
    }

    override fun onBind() {
        super.onBind()
        subscribeData()
    }

    // This runs on every click, when the guide cannot be shown, and after the five-second timer,
    // so it can run while the guide is already hidden.
    private fun hideWeakGuide() {
        view?.weakGuideCp?.root?.let {
            makeInvisible(it)
            weakGuideHelper.stopDownUpAnim(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindCpView(vb: ViewFarmGameMapAreaBinding, bean: GardenGameInfoBean) {
        vb.cpView.onClickCpView = { trackCpClick(bean) }
        vb.cpTips.setOnNoDoubleClickListener {
            trackCpClick(bean)
        }
        // The rate is a fraction, so 0.15 shows "15%", and toInt truncates 0.129 to "12%". The
        // label is gone when the rate is null, zero or negative.
        vb.cpTipsText.setVisibleOrGone((bean.stewardInfo?.cpAddRate ?: 0f) > 0f)
        vb.cpTipsText.text = "${((bean.stewardInfo?.cpAddRate ?: 0f) * 100).toInt()}%"

        // A null cpMember gives the locked state with the empty icon and a black stroke. Any
        // member gives the unlocked state, the matched icon and a different stroke colour.
        if (bean.cpMember == null) {
            vb.cpTips.setImageResource(MiscIds.CP_EMPTY_ICON)
            vb.cpView.update(GardenGameCpView.CpState.Locked, bean, true)
            vb.cpTipsText.setStrokeShadowColor(
                Color.parseColor("#FF000000")
            )
        } else {
            vb.cpTips.setImageResource(MiscIds.CP_MATCHED_ICON)
            vb.cpView.update(GardenGameCpView.CpState.Unlocked, bean, true)
            vb.cpTipsText.setStrokeShadowColor(
                Color.parseColor("#FF993000")
            )
        }
    }

    // The guide is shown from grade 5 on while the add-CP task is still to do.
    private suspend fun canShowWeakGuide(grade: Int): Pair<Boolean, GameRedPackageTaskBean?> {
        val task = taskRepository.getTask(GameRedPackageTaskBean.TaskType.ADD_CP.task)
        // The task is returned with the flag so showWeakGuide can fill the reward texts without a
        // second fetch.
        return (grade >= 5 && task?.isTodoTask == true) to task
    }

    private suspend fun showWeakGuide(task: GameRedPackageTaskBean?) {
        view?.weakGuideCp?.root?.let {
            makeVisible(it)
            weakGuideHelper.startDownUpAnim(this, it)
        }
        view?.weakGuideCp?.let {
            it.firstTextView.text = task?.reward_msg
            it.secondTextView.text = PriceFormatter.formatMoneyWithUnit(
                task?.reward ?: 0L
            )
        }
        // The bubble stays for five seconds. If lifecycleScope is cancelled during the delay, the
        // hide below does not run.
        delay(5000)
        hideWeakGuide()
    }

    private fun tryShowWeakGuide(grade: Int) {
        HttpLauncher.launchHttp(lifecycleScope) {
            val (canShow, task) = canShowWeakGuide(grade)
            if (canShow) {
                showWeakGuide(task)
            } else {
                hideWeakGuide()
            }
        }
    }

    private fun trackCpClick(bean: GardenGameInfoBean) {
        hideWeakGuide()
        // Hiding the guide first means any tap on the CP area dismisses it, whichever route
        // follows.
        if (bean.cpMember == null) {
            // The server clock time, not the device time, is sent as click_timestamp.
            val now = ServerClock.now()
            Router.buildRoute("/find/cp/match")
                .addParameter("event_source", "game_find_cp")
                .addParameter("game_ty", -100)
                .addParameter("click_timestamp", now)
                .build()
        } else {
            bean.cpMember?.id?.let {
                // A blank id returns without building a route, so no dialog opens for that member.
                if (it.isBlank()) return@let
                Router.buildRoute("/open/dialog/cp/space")
                    .addParameter("target_id", it)
                    .addParameter("member_id", AuthSession.userId)
                    .build()
            }
        }
    }

    private fun subscribeData() {
        lifecycleScope.launchSafe {
            // Each emission rebinds the whole CP area. A null info is ignored, so the last drawn
            // state stays on screen.
            rootViewModel.gameInfoFlow.collect { info ->
                view?.let {
                    info?.let { bean ->
                        bindCpView(it, bean)
                    }
                }
            }
        }
        lifecycleScope.launchSafe {
            rootViewModel.upgradeResultFlow.collect { result ->
                view?.let {
                    result?.let { bean ->
                        tryShowWeakGuide(bean.currentMineLevel + 1)
                    }
                }
            }
        }
    }
}
