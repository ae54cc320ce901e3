/*
 * Shows a gold-pig win banner from one room message: who won and how many coins.
 * startEnterAnimation shows the view and runs the enter animation on the inner frame. The end of
 * that animation starts the exit animation, which is delayed 5000 ms and lasts 300 ms. The exit
 * then hides the view and invokes the callback.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.cydanix.dranolor.dranolor_api.AnimIds
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveHitGoldPigEnterViewBinding

/**
 * 砸金猪播报条：谁砸中金猪、得了多少金币，入场后停留再退出
 */
class PublicLiveHitGoldPigEnterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val mBinding: PublicLiveHitGoldPigEnterViewBinding =
        PublicLiveHitGoldPigEnterViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(msg: DranoLorRoomMsg?) {
        // A missing nickname becomes empty, and a missing gold_num shows 0.
        mBinding.label.text = "恭喜 ${msg?.member?.nickname ?: ""} 砸金猪获得${msg?.gold_num ?: 0}金币"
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
        // Holds the end state of the enter animation once it finishes, until the exit animation
        // starts on the same frame.
        animation.fillAfter = true
        mBinding.frame.startAnimation(animation)
    }

    private fun startExitAnimation(end: () -> Unit) {
        val animation = AnimationUtils.loadAnimation(context, AnimIds.exitAnim)
        // The banner holds for 5000 ms before the 300 ms exit runs, so it ends about 5.3 s after
        // the entry ends.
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
        mBinding.frame.startAnimation(animation)
    }
}
