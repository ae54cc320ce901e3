/*
 * Supplies a PKContributionRankListAdapter built with true, the counterpart to
 * PKRankListAdapterAltFactory, which passes false.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import com.cydanix.dranolor.dranolor_api.pk.adapter.PKContributionRankListAdapter

/**
 * PK直播间排行榜工厂类
 */
class PKRankListAdapterFactory : Function0<PKContributionRankListAdapter> {
    companion object {
        /**
         * Shared factory instance; invoke still creates a new adapter on every call.
         */
        val INSTANCE = PKRankListAdapterFactory()
    }
    
    override fun invoke(): PKContributionRankListAdapter {
        return PKContributionRankListAdapter(true)
    }
}
