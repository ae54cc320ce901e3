/*
 * Shows a skip label that counts down the prelude. Each showPreludeCountDownTime call cancels the
 * running CountDownTimer, then starts a new one. The new timer ticks each second to rewrite the
 * label and hides the view when it finishes.
 */
package com.fennevik.ktv.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import im.zego.goenjoy.databinding.KtvPreludeTimeViewBinding

/**
 * Counts down the song's prelude (time in ms) with a skip button; hides itself when the prelude ends.
 */
class KtvPreludeTimeView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

	private val mBinding = KtvPreludeTimeViewBinding.inflate(LayoutInflater.from(context), this, true)
	private var mTimer: CountDownTimer? = null

	fun showPreludeCountDownTime(timeMs: Long) {
		mTimer?.cancel()
		// Zero or negative time hides the view at once and starts no timer.
		if (timeMs <= 0) {
			visibility = View.GONE
			return
		}
		visibility = View.VISIBLE
		mTimer = object : CountDownTimer(timeMs, 1000) {
			override fun onTick(millisUntilFinished: Long) {
				// Rounds up to whole seconds: 2500 ms left shows 3s, and 2000 ms shows 2s.
				mBinding.tvSkip.text = "跳过前奏 ${(millisUntilFinished + 999) / 1000}s"
			}

			override fun onFinish() {
				visibility = View.GONE
			}
		}.start()
	}

	override fun onDetachedFromWindow() {
		// Cancelling keeps onTick and onFinish from touching a detached view.
		mTimer?.cancel()
		mTimer = null
		super.onDetachedFromWindow()
	}
}
