/*
 * Plays the random-singers click animation from the tapped view when invoked, doing nothing if
 * that view is null or the panel has no random-singers view.
 */
package com.fennevik.ktv

import android.view.View
import com.fennevik.ktv.view.KtvRandomSingersView
import im.zego.goenjoy.databinding.TtFragmentKtvContainerV2Binding

/**
 * 随机歌手动画动作
 * @param view 触发动画的视图
 * @param binding KTV 布局绑定
 */
class RandomSingersAnimationAction(
    private val view: View?,
    private val binding: TtFragmentKtvContainerV2Binding
) : () -> Unit {
    /**
     * 开始动画
     */
    fun startAnimation() {
        if (view != null) {
            // The animation view lives inside the KTV panel of the binding passed in.
            val randomSingersView: KtvRandomSingersView? = binding.ktvPanelView.randomSingersView
            if (randomSingersView != null) {
                randomSingersView.startClickAnimation(view)
            }
        }
    }

    override fun invoke() {
        startAnimation()
    }
}
