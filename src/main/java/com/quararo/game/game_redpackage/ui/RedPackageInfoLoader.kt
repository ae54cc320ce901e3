/*
 * Collects packageInfoFlow and, for each bean, refreshes the fragment's red packet views, list
 * adapter, hand guide and withdraw message scroller, then may ask the view model to check
 * first-pay status. The collect call suspends for as long as the flow keeps emitting.
 */
package com.quararo.game.game_redpackage.ui

import com.quararo.game.game_redpackage.ui.adapter.RedPackageWithdrawListAdapter
import com.cydanix.PriceFormatter
import com.cydanix.gone
import com.cydanix.makeVisible

/**
 * MyRedPackageFragment.initData —— packageInfoFlow 收集。
 */
class RedPackageInfoLoader(private val fragment: MyRedPackageFragment) {
    /**
     * 收集红包信息，更新 UI 并推进后续逻辑（首次支付状态查询、兑换记录滚动、手势引导等）。
     */
    suspend fun eval() {
        fragment.mViewModel.packageInfoFlow.collect { bean ->
            val viewBinding = fragment.mBinding
            // When the binding is null all UI updates are skipped, yet the first-pay check below
            // still runs.
            if (viewBinding != null) {
                // 邀请红包入口处理
                if (bean?.has_invite_red_packet_entrance == true) {
                    makeVisible(viewBinding.layoutInviteRedpackage)
                    makeVisible(viewBinding.tvInviteTitle)
                    makeVisible(viewBinding.clBigInviteCard)
                    gone(viewBinding.flSmallInviteCard)
                    // A missing stage or amount falls back to 0 before formatting.
                    val moneyValue = bean?.fixed_invite_stage?.money_value ?: 0L
                    viewBinding.seventhText.text = PriceFormatter.formatMoney(moneyValue).toString()
                } else {
                    gone(viewBinding.layoutInviteRedpackage)
                }
                // 余额 & 主区文案
                viewBinding.firstText.text = PriceFormatter.formatMoney(bean?.red_packet ?: 0L).toString()
                viewBinding.fifthText.text =
                    "攒够${PriceFormatter.formatMoney(bean?.min_cash_red_packet ?: 0L)}元可提现"

                val adapter = viewBinding.recordList.adapter as? RedPackageWithdrawListAdapter
                // Reselects the stage whose id equals lastSelectId; if none matches, the first
                // stage is selected, and an empty list gives a null selection.
                adapter?.replaceItems(
                    bean?.cash_stage ?: emptyList(),
                    bean?.cash_stage?.firstOrNull { it.stage_id == fragment.lastSelectId }
                        ?: bean?.cash_stage?.firstOrNull(),
                )
                // 有数据时尝试展示手势引导
                if (bean != null) {
                    fragment.tryShowHand()
                }

                // 滚动展示兑换记录
                fragment.startShowWithdrawMsg(bean?.float_items)
            }

            // Only the first stage with this hint is checked; checkFirstPayStatus is requested
            // when it is a garden stage below its total level, e.g. level 2 of 5.
            bean?.cash_stage?.firstOrNull { it.stage_hint == "limit_first_158" }?.let {
                // 花园类型的限时首充档位未满级时，触发 ViewModel 请求
                it.extra?.let { extra ->
                    if (extra.isGarden && it.gardenCurrentLevel < it.gardenTotalLevel) {
                        fragment.mViewModel?.checkFirstPayStatus()
                    }
                }

            }
        }
    }
}
