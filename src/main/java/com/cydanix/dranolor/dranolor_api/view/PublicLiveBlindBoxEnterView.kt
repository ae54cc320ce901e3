/*
 * Fills a broadcast banner from one room message, then plays an enter animation and an exit
 * animation on its inner frame and reports when they are done. startEnterAnimation makes the view
 * visible. The end of the enter animation starts the exit animation, which waits 5000 ms and lasts
 * 300 ms. The exit then hides the view and calls the callback, so a caller can queue the next
 * banner there.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.AnimIds
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveBlindBoxEnterViewBinding

/**
 * 盲盒礼物全服播报条：谁从盲盒中开出了什么礼物，入场后停留再退出
 */
class PublicLiveBlindBoxEnterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val mBinding: PublicLiveBlindBoxEnterViewBinding =
        PublicLiveBlindBoxEnterViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(msg: DranoLorRoomMsg?) {
        mBinding.firstTextView.text = "恭喜 ${msg?.member?.nickname ?: ""}"
        // The gift name falls back from gift_name to gift.name and then to an empty string. A
        // missing price shows 0.
        mBinding.secondTextView.text = "从盲盒中开出价值${msg?.gift_price ?: 0L}的 ${msg?.gift_name ?: msg?.gift?.name ?: ""}"
        ImageLoader.load(mBinding.imageView, msg?.gift?.icon_url)
    }

    /** The end callback runs after the exit animation. */
    fun startEnterAnimation(end: () -> Unit) {
        visibility = VISIBLE
        val animation = AnimationUtils.loadAnimation(context, AnimIds.enterAnim)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                startExitAnimation(end)
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        // fillAfter keeps the frame in the end state of the enter animation until the exit
        // animation replaces it.
        animation.fillAfter = true
        mBinding.frameLayout.startAnimation(animation)
    }

    private fun startExitAnimation(end: () -> Unit) {
        val animation = AnimationUtils.loadAnimation(context, AnimIds.exitAnim)
        // The exit starts 5000 ms after it is set, so the banner stays in view for about five
        // seconds.
        animation.startOffset = 5000L
        animation.duration = 300
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                visibility = GONE
                end.invoke()
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mBinding.frameLayout.startAnimation(animation)
    }
}
