/*
 * Flashes a line's score as +score, with an xN count beside it when the singer has had that level
 * more than once, and hides itself 1.5 seconds later.
 */
package com.fennevik.ktv.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import im.zego.goenjoy.databinding.KtvSingerScoreViewBinding

/**
 * Shows a sung line's score for a moment, with how many lines of that level the singer has had.
 */
class KtvSingerScoreView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

	private val mBinding = KtvSingerScoreViewBinding.inflate(LayoutInflater.from(context), this, true)
	private val hideRunnable = Runnable { visibility = View.GONE }

	fun showScore(score: Int, levelCount: Int) {
		// Removing the pending hide first restarts the 1.5 s window at each score, so quick scores
		// keep the view up.
		removeCallbacks(hideRunnable)
		mBinding.tvScore.text = "+$score"
		mBinding.tvScoreCount.text = "x$levelCount"
		// The count shows only from 2 up; a levelCount of 1 hides it.
		mBinding.tvScoreCount.visibility = if (levelCount > 1) View.VISIBLE else View.GONE
		visibility = View.VISIBLE
		postDelayed(hideRunnable, 1500)
	}

	override fun onDetachedFromWindow() {
		removeCallbacks(hideRunnable)
		super.onDetachedFromWindow()
	}
}
