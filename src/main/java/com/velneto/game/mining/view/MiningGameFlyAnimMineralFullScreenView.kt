/*
 * Plays a full-screen reward effect. Ten mineral icons are added one at a time, and each flies
 * from startView's position to endView's. After a pause, every child is removed. Both positions
 * are converted into this view's root coordinates, so icons can travel across the whole overlay.
 * Because it adds views between suspensions, the function must run in a coroutine on the main
 * thread.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.garden.ui2.FlyAnimator2
import app.spine.ViewLocationUtil
import location.convertRectForView
import com.velneto.game.mining.databinding.ViewMiningGameAnimFlyMineralBinding
import com.velneto.game.mining.databinding.ViewMiningGameAnimFlyMineralCountBinding
import com.velneto.game.mining.databinding.ViewMiningGameFlyAnimFullScreenBinding
import kotlinx.coroutines.delay

class MiningGameFlyAnimMineralFullScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var binding =
        ViewMiningGameFlyAnimFullScreenBinding.inflate(LayoutInflater.from(context), this)

    private fun newMineralCountView() =
        ViewMiningGameAnimFlyMineralCountBinding.inflate(LayoutInflater.from(context), this, false)

    private fun newMineralView(): View =
        ViewMiningGameAnimFlyMineralBinding.inflate(LayoutInflater.from(context), this, false).root

    suspend fun flyMineToV2(
        text: String,
        startView: View, endView: View,
    ) {
        // Each pass builds a fresh icon and recomputes both rects, so it follows views that moved
        // during the delays.
        repeat(10) {
            val head = newMineralView()
            addView(head)
            val fromRect = convertRectForView(ViewLocationUtil.getViewLocation(startView), binding.root)
            val imageToRect = convertRectForView(ViewLocationUtil.getViewLocation(endView), binding.root)
            FlyAnimator2.playFlyAnimation(
                head,
                fromRect,
                imageToRect
            ) {}
            // A 30 ms stagger starts the ten icons over about 300 ms, forming a stream.
            delay(30)
        }
        // The one-second wait lets icons land before removeAllViews clears all children at once.
        delay(1000)
        removeAllViews()
    }
}
