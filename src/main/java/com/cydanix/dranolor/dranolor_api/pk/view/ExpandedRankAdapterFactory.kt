/*
 * Each invoke returns a new PKContributionRankListAdapter built with true, the counterpart of
 * CompactRankAdapterFactory, which passes false.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import com.cydanix.dranolor.dranolor_api.pk.adapter.PKContributionRankListAdapter

/**
 * PK贡献榜适配器工厂
 */
object ExpandedRankAdapterFactory : kotlin.jvm.functions.Function0<PKContributionRankListAdapter> {
    override fun invoke(): PKContributionRankListAdapter {
        return PKContributionRankListAdapter(true)
    }
}
