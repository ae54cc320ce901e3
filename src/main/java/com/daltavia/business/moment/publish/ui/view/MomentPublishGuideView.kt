package com.daltavia.business.moment.publish.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltavia.business.moment.publish.databinding.MomentPublishGuideViewBinding

/**
 * The location guide of the publish page: hidden until [startGuideAnimation] places it at the
 * location entry, fades it in and hides it again.
 */
class MomentPublishGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    private val mBinding: MomentPublishGuideViewBinding =
        MomentPublishGuideViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val mHideRunnable = Runnable { visibility = View.GONE }

    init {
        visibility = View.GONE
        mBinding.root.setOnClickListener {
            removeCallbacks(mHideRunnable)
            visibility = View.GONE
        }
    }

    /**
     * Shows the guide with its top at [guideTop] (a y on the screen) after [startDelay] ms (a
     * negative delay shows it at once), fading in over [duration] ms, and hides it [hideDelay] ms
     * after the start.
     */
    fun startGuideAnimation(startDelay: Long, duration: Long, hideDelay: Long, guideTop: Int) {
        removeCallbacks(mHideRunnable)
        animate().cancel()
        val parentLocation = IntArray(2)
        (parent as? View)?.getLocationOnScreen(parentLocation)
        y = (guideTop - parentLocation[1]).toFloat()
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f)
            .setStartDelay(startDelay.coerceAtLeast(0L))
            .setDuration(duration.coerceAtLeast(0L))
            .start()
        postDelayed(mHideRunnable, startDelay.coerceAtLeast(0L) + hideDelay)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(mHideRunnable)
        super.onDetachedFromWindow()
    }
}
