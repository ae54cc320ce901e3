/*
 * Shows a reward banner for a RewardDetailBean. checkShowReward makes the view and its info
 * section visible and, when the red-envelope amount is positive, shows it and schedules a hide 3
 * seconds later. A counter token makes any earlier pending hide do nothing once a newer call has
 * run. A null bean hides the view at once, and tapping the reward layout also hides it. The app
 * configuration and current member are read once, at construction.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.bean.RewardDetailBean
import com.cydanix.dranolor.dranolor_api.databinding.HeartQuickMatchRewardViewBinding
import app.config6.ConfigManager
import app.session.AuthSession
import app.task3.Threads

class PublicLiveHeartQuickRewardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private var mBinding: HeartQuickMatchRewardViewBinding? = null
    private var mAppConfig: AppConfiguration? = null
    private var mSelfInfo: Member? = null
    /**
     * Incremented on every checkShowReward call, including null ones, so those calls also cancel
     * pending hides.
     */
    private var mHideToken = 0

    init {
        mBinding = HeartQuickMatchRewardViewBinding.inflate(LayoutInflater.from(context), this, true)
        mAppConfig = ConfigManager.getModuleConfigHolder().get()
        mSelfInfo = AuthSession.getStore().getCurrentMember()
    }

    fun checkShowReward(bean: RewardDetailBean?) {
        // Example: calls at 0 s and 2 s get tokens 1 and 2, so the first hide, firing at 3 s, sees
        // 2 and does nothing.
        val token = ++mHideToken
        if (bean != null) {
            visibility = VISIBLE
            mBinding?.rewardLayout?.visibility = VISIBLE
            mBinding?.infoLayout?.visibility = VISIBLE
            if (bean.red_envelope > 0) {
                mBinding?.rewardText?.text = "${bean.red_envelope}元提现红包"
                // The delayed hide only applies when no later call has been made within 3 s.
                Threads.runOnMainDelayed(3000L) {
                    if (token == mHideToken) {
                        visibility = GONE
                    }
                }
            } else {
                mBinding?.rewardLayout?.visibility = GONE
            }
        } else {
            visibility = GONE
            return
        }

        // Reached only for non-null beans because null returns early, and it replaces the listener
        // on each call.
        mBinding?.rewardLayout?.setOnClickListener {
            visibility = GONE
        }
    }
}
