/*
 * Shows or hides a home-screen entry badge whose text pulses while it is visible, and makes a
 * click on it bring the page back to the top. show starts a pulse loop in the caller's
 * lifecycleScope and dismiss cancels it. Either update overload picks between the two and installs
 * a click listener for an AppBarLayout or a RecyclerView.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.garden.ui.GardenAnimator
import com.google.android.material.appbar.AppBarLayout
import com.cydanix.gone
import com.cydanix.makeVisible
import com.velneto.game.mining.databinding.ViewMiningGameNotifyForHomeBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 首页提示入口
 */
class MiningGameNotifyViewForHome @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewMiningGameNotifyForHomeBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    /**
     * 文案缩放动画 —— job 挂到调用方的 lifecycleScope
     */
    private var scaleAnimJob: Job? = null

    /**
     * Cancelling any earlier loop first keeps repeated show calls from stacking pulse loops.
     * repeatOnLifecycle runs the loop only while the owner is at least STARTED and restarts it on
     * each return, pulsing every 1100ms.
     */
    private fun startScaleAnim(owner: LifecycleOwner) {
        stopScaleAnim()
        scaleAnimJob = owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    GardenAnimator.playScalePulse(binding.badgeText).start()
                    delay(1100L)
                }
            }
        }
    }

    private fun stopScaleAnim() {
        // The cancelled job stays referenced; cancelling it again, or cancelling a finished job,
        // has no effect.
        scaleAnimJob?.cancel()
    }

    /**
     * 隐藏控件
     */
    fun dismiss() {
        binding.root.gone()
        stopScaleAnim()
    }

    /**
     * 显示控件
     */
    fun show(owner: LifecycleOwner) {
        binding.root.makeVisible()
        startScaleAnim(owner)
    }

    /**
     * 控制状态变化 AppBarLayout 滚动到顶部
     */
    fun update(
        visible: Boolean,
        owner: LifecycleOwner,
        appBarLayout: AppBarLayout?
    ) {
        if (visible) {
            show(owner)
        } else {
            dismiss()
        }
        // Each update call replaces the click listener; with a null appBarLayout, a click does
        // nothing, otherwise the bar expands with animation.
        setOnClickListener {
            appBarLayout?.setExpanded(true, true)
        }
    }

    /**
     * 控制状态变化 RecyclerView 滚动到顶部
     */
    fun update(
        visible: Boolean,
        owner: LifecycleOwner,
        recyclerView: RecyclerView?
    ) {
        if (visible) {
            show(owner)
        } else {
            dismiss()
        }
        setOnClickListener {
            // Jumps to the first item without smooth scrolling; with a null recyclerView, a click
            // does nothing.
            recyclerView?.scrollToPosition(0)
        }
    }
}
