/*
 * Shows a chorus achievement. showChorusAchievement picks the animation and subtitle by tag from
 * AchievementConfig, fills a row of circular avatars, makes the view visible and hides it three
 * seconds later through hideRunnable. Every visibility change, the delayed hide included, passes
 * through setVisibility, which reports it to the listener set by setVisibleChangeListener.
 */
package com.fennevik.ktv.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.fennevik.ktv.score.AchievementConfig
import im.zego.goenjoy.databinding.KtvChorusAchievementViewBinding
import app.image2.ImageLoader

/**
 * Plays a chorus achievement (AchievementConfig) with the singers' avatars, then hides itself.
 */
class KtvChorusAchievementView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

	private val mBinding = KtvChorusAchievementViewBinding.inflate(LayoutInflater.from(context), this, true)
	private var mVisibleChangeListener: ((Int) -> Unit)? = null
	/**
	 * Posted after each show and removed before the next, so a new achievement gets its own full
	 * three seconds instead of ending at an older one's time.
	 */
	private val hideRunnable = Runnable { visibility = View.GONE }

	fun setVisibleChangeListener(listener: ((Int) -> Unit)?) {
		mVisibleChangeListener = listener
	}

	override fun setVisibility(visibility: Int) {
		super.setVisibility(visibility)
		mVisibleChangeListener?.invoke(visibility)
	}

	fun showChorusAchievement(tag: Int, avatars: List<String>?) {
		// A tag with no animation file returns before anything changes, leaving the current
		// display as it is.
		val svga = AchievementConfig.achievementSvgaFiles[tag] ?: return
		removeCallbacks(hideRunnable)
		mBinding.tvSubTitle.text = AchievementConfig.achievementTexts[tag]
		mBinding.llAvatars.removeAllViews()
		// This is 28dp in pixels; at density 3.0 each avatar is 84 px square.
		val size = (28 * resources.displayMetrics.density).toInt()
		avatars?.forEach { avatar ->
			val iv = ImageView(context)
			mBinding.llAvatars.addView(iv, LinearLayout.LayoutParams(size, size))
			ImageLoader.loadUrl(iv, avatar, isCircle = true)
		}
		visibility = View.VISIBLE
		mBinding.ivAchievement.showEffect(svga)
		// The view goes GONE 3000 ms after the animation starts.
		postDelayed(hideRunnable, 3000)
	}

	override fun onDetachedFromWindow() {
		// Drops a pending hide so it does not run after the view leaves the window.
		removeCallbacks(hideRunnable)
		super.onDetachedFromWindow()
	}
}
