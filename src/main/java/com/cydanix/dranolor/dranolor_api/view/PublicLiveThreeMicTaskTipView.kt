/*
 * Shows progress through a three-stage repeating task. bindData takes a running count, reduces it
 * modulo the third stage's cap, and picks the badge and tip text for the stage that the remainder
 * falls in. The stage caps come from the active config, with defaults of 3, 5 and 10.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.config6.ConfigManager
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveViewThreeMicTaskTipBinding

class PublicLiveThreeMicTaskTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated and attached to this layout at construction, so bindData can be
     * called right after the view is created.
     */
    private var mBinding: PublicLiveViewThreeMicTaskTipBinding? = PublicLiveViewThreeMicTaskTipBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    fun bindData(count: Int) {
        val config = ConfigManager.getActiveConfigRef().get()?.three_mic_task_cfg
        val step1 = config?.step1?.num_max ?: 3
        val step2 = config?.step2?.num_max ?: 5
        val step3 = config?.step3?.num_max ?: 10
        //三个阶段循环计算进度
        val totalStep = count % step3
        // A remainder outside all three ranges matches no branch and leaves the previous badge and
        // text unchanged. This happens when the count is negative or the caps are not ascending.
        when (totalStep) {
            in 0..(step1 - 1) -> {
                mBinding?.imageBadge?.setImageResource(ResourceIds.stepOneBadge)
                mBinding?.textTip?.text = "${step1}个萌新男用户加玩伴(${totalStep - 0}/${step1})"
            }
            in step1..(step2 - 1) -> {
                // Stage two's target is the gap between the two caps, so its progress counts up
                // from step1.
                val currentSubTask = step2 - step1
                mBinding?.imageBadge?.setImageResource(ResourceIds.stepTwoBadge)
                mBinding?.textTip?.text = "${currentSubTask}个萌新男用户加玩伴(${totalStep - step1}/${currentSubTask})"
            }
            in step2..(step3 - 1) -> {
                val currentSubTask = step3 - step2
                mBinding?.imageBadge?.setImageResource(ResourceIds.stepThreeBadge)
                mBinding?.textTip?.text = "${currentSubTask}个萌新男用户加玩伴(${totalStep - step2}/${currentSubTask})"
            }
        }
    }

}
