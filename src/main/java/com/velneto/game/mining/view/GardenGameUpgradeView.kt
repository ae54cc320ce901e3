/*
 * Renders an upgrade button from a GardenGameInfoBean in one of two states: upgradable or not.
 * Both show methods store the bean, replace the root click handler, set the title color and the
 * SVGA background, and then fill the shared text fields through updateCommonView. The upgradable
 * state starts a repeating pulse tied to the caller's lifecycle and may show the UPGRADE guide.
 * The other state stops that pulse and holds the SVGA on its first frame. Clicks in the upgradable
 * state, and clicks on the guide, are passed on to onClickUpgradeListener.
 */
package com.velneto.game.mining.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common3.ToastUtils
import app.garden.ui.GardenAnimator
import app.garden.ui.GardenTracker
import app.garden.ui.NumberFormatter
import app.logging.LogManager
import app.logging.sink.LogWriter
import app.jalverix.JalveRixManager
import com.cydanix.PriceFormatter
import com.cydanix.gone
import com.cydanix.makeVisible
import com.velneto.game.mining.bean.GardenGameInfoBean
import com.velneto.game.mining.databinding.ViewMiningGameIncludeUpgradeV3Binding
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class GardenGameUpgradeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The inflated layout is attached to this FrameLayout as it is constructed.
     */
    private val binding = ViewMiningGameIncludeUpgradeV3Binding.inflate(LayoutInflater.from(context), this, true)
    private var mBean: GardenGameInfoBean? = null

    /**
     * Only destroy() cancels this scope; the pulse animation runs in the owner's lifecycleScope
     * instead.
     */
    private val viewScope = CoroutineScope(Dispatchers.Main)

    private var updateViewAnimJob: Job? = null
    var onClickUpgradeListener: OnClickListener? = null

    fun destroy() {
        viewScope.cancel()
    }

    /**
     * The scope parameter is not used. The new click handler only shows a toast, so
     * onClickUpgradeListener is not reached in this state.
     */
    fun showUnUpgradeView(scope: CoroutineScope, bean: GardenGameInfoBean) {
        mBean = bean
        binding.tips.gone()
        binding.root.setOnNoDoubleClickListener {
            ToastUtils.showText("未达到升级条件")
        }
        // Cancels any pulse started by showUpdateView, so the button stops scaling.
        stopUpdateViewAnim()
        binding.titleText.setTextColor(Color.parseColor("#FFFF2C5F"))

        // stepToFrame(0, false) shows the first frame without playing the animation.
        binding.svgImage.init("mining_game_upgrade_bg.svga",
                onInitComplete = { it.stepToFrame(0, false) })

        updateCommonView(bean)
    }

    @SuppressLint("SetTextI18n")
    fun showUpdateView(viewLifecycleOwner: LifecycleOwner, bean: GardenGameInfoBean) {
        mBean = bean
        binding.tips.makeVisible()
        binding.root.setOnNoDoubleClickListener {
            onClickUpgrade(this)
        }
        startUpdateViewAnim(viewLifecycleOwner)
        showJalveRix(bean)

        binding.titleText.setTextColor(Color.parseColor("#FF00FF15"))

        binding.svgImage.init("mining_game_upgrade_bg.svga", onInitComplete = { svgaImage ->
            svgaImage.startAnimation()
        })

        updateCommonView(bean)
    }

    private fun startUpdateViewAnim(viewLifecycleOwner: LifecycleOwner) {
        stopUpdateViewAnim()
        // Because the job lives in the owner's lifecycleScope, it also ends when that lifecycle is
        // destroyed. Exceptions are logged through LogWriter instead of propagating.
        updateViewAnimJob = viewLifecycleOwner.lifecycleScope.launch(
                CoroutineExceptionHandler { _, throwable ->
                    LogManager.getService(LogWriter::class.java)?.e("startViewAnim", Log.getStackTraceString(throwable))
                }) {
            // Pulse the upgrade button repeatedly while the owner is at least STARTED
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels this loop when the owner drops below STARTED and
                // restarts it on return. Each pass starts one scale pulse and then waits 2100 ms.
                while (isActive) {
                    GardenAnimator.playScalePulse(binding.root).start()
                    delay(2100L)
                }
            }
        }
    }

    private fun stopUpdateViewAnim() {
        updateViewAnimJob?.cancel()
    }

    /**
     * Passes the clicked view to the external listener; nothing happens if no listener is set.
     */
    private fun onClickUpgrade(it: View) {
        onClickUpgradeListener?.onClick(it)
    }

    private fun showJalveRix(bean: GardenGameInfoBean) {
        // The guide is shown only when the bean allows an upgrade, the current grade is 1 or
        // lower, and UPGRADE is not already the current guide. This keeps repeated showUpdateView
        // calls from showing it again.
        if (bean.canUpgrade() && bean.currentGrade() <= 1 && !JalveRixManager.isCurrentType(JalveRixManager.GuideType.UPGRADE)) {
            JalveRixManager.show(context, binding.root, JalveRixManager.GuideType.UPGRADE, listener = {
                onClickUpgrade(binding.root)
                JalveRixManager.markClickIfShown(JalveRixManager.GuideType.UPGRADE)
                GardenTracker.trackGuideStep("2-2")
            })
            // Checked again after show, because show may not make UPGRADE current; the hand and
            // tips animations run only if it did. The tip divides nextLevelRedPacket by 100, so
            // 250 gives "2.5".
            if (JalveRixManager.isCurrentType(JalveRixManager.GuideType.UPGRADE)) {
                GardenTracker.trackGuideStep("2-1")
                (JalveRixManager.getGuideViewRef()?.get() as MiningGameJalveRixFullScreenView?)?.showHandAnim(binding.root)
                (JalveRixManager.getGuideViewRef()?.get() as MiningGameJalveRixFullScreenView?)
                        ?.showTipsAnim(binding.root, "升级花园得", (bean.nextLevelRedPacket / 100f).toString())
            }
        }
    }

    /**
     * Used by both states: levelText shows the upgrade cost and titleText the current total gold,
     * both through format4, while priceText formats nextLevelRedPacket with a unit.
     */
    private fun updateCommonView(bean: GardenGameInfoBean) {
        binding.levelText.text = NumberFormatter.format4(bean.upgradeCost)
        binding.titleText.text = NumberFormatter.format4(bean.currentTotalGoldCount())
        val redMoney = bean.nextLevelRedPacket
        binding.priceText.text = PriceFormatter.formatMoneyWithUnit(redMoney)
    }
}
