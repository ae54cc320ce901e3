/*
 * Applies a total-score result to the KTV fragment. On success the score is shown on the panel
 * view when the binding and panel exist, and is stored in mTotalScore even when they don't; on
 * failure nothing changes and the old total stays.
 */
package com.fennevik.ktv

import com.fennevik.ktv.view.KtvPanelView
import im.zego.goenjoy.databinding.TtFragmentKtvContainerV2Binding

/**
 * 总分变化回调
 * @param fragment KTV Fragment
 */
class TotalScoreCallback(private val fragment: KtvFragmentV2) : (Boolean, Int) -> Unit {
    /**
     * 总分变化回调
     * @param success 是否成功
     * @param totalScore 总分
     */
    fun onTotalScoreChanged(success: Boolean, totalScore: Int) {
        if (success) {
            val binding: TtFragmentKtvContainerV2Binding? = fragment.binding
            if (binding != null) {
                val ktvPanelView: KtvPanelView? = binding.ktvPanelView
                if (ktvPanelView != null) {
                    ktvPanelView.setTotalScore(totalScore)
                }
            }
            fragment.mTotalScore = totalScore
        }
    }

    override fun invoke(success: Boolean, totalScore: Int) {
        onTotalScoreChanged(success, totalScore)
    }
}
