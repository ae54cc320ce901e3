package app.garden.ui2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.garden.ui.GardenAnimator
import com.cydanix.dpToPxInt

/**
 * 手势提示动画器 - 负责创建手指的各种动画效果
 * 
 * 专门用于创建手指点击时的各种动画效果，包括脉冲动画和跳跃动画。
 * 
 * 特点：
 * - 脉冲动画：手指缩放闪烁效果
 * - 跳跃动画：手指上下跳跃效果
 * - 可配置性：支持重复次数和跳跃距离配置
 */
object HandHintAnimator {
    
    /**
     * 创建手指脉冲动画
     * 
     * @param hand 手指视图
     * @param repeatCount 重复次数
     * @return 属性动画集合
     */
    fun createPulseAnimation(hand: View, repeatCount: Int = 0): AnimatorSet {
        // Keyframes 1, 1.2, 1, 1.2, 1 give two pulses per 1000 ms pass. repeatCount counts extra
        // passes: 0 plays once. The set is returned unstarted.
        val scaleX = ObjectAnimator.ofFloat(hand, "scaleX", 1f, 1.2f, 1f, 1.2f, 1f).apply {
            duration = 1000
            this.repeatCount = repeatCount
        }
        
        val scaleY = ObjectAnimator.ofFloat(hand, "scaleY", 1f, 1.2f, 1f, 1.2f, 1f).apply {
            duration = 1000
            this.repeatCount = repeatCount
        }
        
        return AnimatorSet().apply {
            playTogether(scaleX, scaleY)
        }
    }
    
    /**
     * 创建手指跳跃动画 - 直接创建 AnimatorSet
     * 
     * @param view 手指视图
     * @param downDistance 跳跃距离（像素）
     * @return 属性动画集合
     */
    fun createHopAnimation(view: View, downDistance: Float = 20.dpToPxInt().toFloat()): AnimatorSet {
        // Offsets are taken from translationY at creation time, so a view caught mid-animation
        // hops from that point. Down over 1000 ms, back over 1000 ms.
        val translationY = ObjectAnimator.ofFloat(view, "translationY", 
            view.translationY + 0f,
            view.translationY + downDistance,
            view.translationY + 0
        ).apply {
            duration = 2000
        }
        
        return AnimatorSet().apply {
            playTogether(translationY)
        }
    }
    
    /**
     * 创建手指跳跃动画 - 委托给 GardenAnimator
     * 
     * @param view 手指视图
     * @param downDistance 跳跃距离（像素）
     * @return 属性动画集合
     */
    fun createDelegatedHopAnimation(view: View, downDistance: Float = 20.dpToPxInt().toFloat()): AnimatorSet {
        return GardenAnimator.playTranslateBounce(view, downDistance)
    }
}
