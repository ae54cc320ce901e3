/*
 * Steps a heart image through numbered frames while a repeating animator runs, and hides the heart
 * when the animator ends. The Ref.IntRef counter is shared with the code that creates this
 * listener, so both see which frame is showing. Each repeat moves the counter and the image
 * forward by one frame. Once the animation ends, the heart image and the view's bottom extra
 * layout are both hidden.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import com.cydanix.dranolor.dranolor_api.ResourceIds
import kotlin.jvm.internal.Ref

/**
 * 心跳动画监听器
 * 用于处理心跳动画的播放过程中的事件
 */
class HeartAnimatorListener(
    private val counter: Ref.IntRef,
    private val imageView: ImageView?,
    private val view: PublicLiveHeartQuickMatchView
) : AnimatorListenerAdapter() {

    /**
     * 动画重复播放时的回调
     * 根据当前的counter值切换不同的心跳帧资源
     */
    override fun onAnimationRepeat(animation: Animator) {
        super.onAnimationRepeat(animation)
        // Each branch advances the counter and shows the matching frame: a counter of 3 becomes 4
        // and frame 4 is shown. Any value outside 1 to 9, including 10 after the ninth step,
        // matches no branch, so later repeats leave the last frame in place.
        when (counter.element) {
            1 -> {
                counter.element = 2
                // If the image view is null, the counter still advances and only the image swap is
                // skipped.
                imageView?.setImageResource(ResourceIds.HEART_FRAME_2)
            }
            2 -> {
                counter.element = 3
                imageView?.setImageResource(ResourceIds.HEART_FRAME_3)
            }
            3 -> {
                counter.element = 4
                imageView?.setImageResource(ResourceIds.HEART_FRAME_4)
            }
            4 -> {
                counter.element = 5
                imageView?.setImageResource(ResourceIds.HEART_FRAME_5)
            }
            5 -> {
                counter.element = 6
                imageView?.setImageResource(ResourceIds.HEART_FRAME_6)
            }
            6 -> {
                counter.element = 7
                imageView?.setImageResource(ResourceIds.HEART_FRAME_7)
            }
            7 -> {
                counter.element = 8
                imageView?.setImageResource(ResourceIds.HEART_FRAME_8)
            }
            8 -> {
                counter.element = 9
                imageView?.setImageResource(ResourceIds.HEART_FRAME_9)
            }
            9 -> {
                counter.element = 10
                imageView?.setImageResource(ResourceIds.HEART_FRAME_10)
            }
        }
    }

    /**
     * 动画结束时的回调
     * 隐藏心跳图像并隐藏底部布局
     */
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // GONE, not INVISIBLE, so the heart also gives up its layout space.
        imageView?.visibility = View.GONE
        // Both the binding and the layout are null-checked, so a cleared binding skips this step
        // without failing.
        view.mBinding?.bottomExtraLayout?.visibility = View.GONE
    }
}
