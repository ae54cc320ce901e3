/*
 * Supplies a PKContributionRankListAdapter built with false, the counterpart to
 * PKRankListAdapterFactory, which passes true.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import com.cydanix.dranolor.dranolor_api.pk.adapter.PKContributionRankListAdapter

/**
 * PK直播间排行榜替代工厂类
 */
class PKRankListAdapterAltFactory : Function0<PKContributionRankListAdapter> {
    companion object {
        /**
         * Shared factory instance; invoke still creates a new adapter on every call.
         */
        val INSTANCE = PKRankListAdapterAltFactory()
    }
    
    override fun invoke(): PKContributionRankListAdapter {
        return PKContributionRankListAdapter(false)
    }
}
