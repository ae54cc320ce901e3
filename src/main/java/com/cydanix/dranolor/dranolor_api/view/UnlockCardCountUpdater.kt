/*
 * Applies a buy-unlock result to the view. It shows the usable unlock-card count in eighthTextView
 * and stores that count in mPayInfo.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.dranolor.dranolor_api.bean.BuyUnlockResultBean
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

class UnlockCardCountUpdater(
    private val view: PublicLiveHeartQuickMatchView
) : Function2<ApiCall<ResponseBaseBean<BuyUnlockResultBean>>, BuyUnlockResultBean?, Unit> {

    override fun invoke(call: ApiCall<ResponseBaseBean<BuyUnlockResultBean>>, bean: BuyUnlockResultBean?) {
        updateUnlockCardCount(call, bean)
    }

    fun updateUnlockCardCount(
        call: ApiCall<ResponseBaseBean<BuyUnlockResultBean>>,
        bean: BuyUnlockResultBean?
    ) {
        // A null bean shows and stores 0. If the binding or the pay info is null, that step is
        // skipped.
        view.mBinding?.eighthTextView?.text = "拥有${bean?.can_used ?: 0}张CP解锁卡"
        view.mPayInfo?.unlock_card_can_use_count = bean?.can_used ?: 0
    }
}
