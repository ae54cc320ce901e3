/*
 * Turns each family task status into whether the top view shows its task tip.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTaskStatus
import kotlinx.coroutines.flow.FlowCollector

class FamilyTaskStatusObserver(private val fragment: PublicLiveFragment) : FlowCollector<FamilyTaskStatus> {

    override suspend fun emit(familyTaskStatusData: FamilyTaskStatus) {
        // A null receivable_map counts as empty, so the tip shows only when the map has at least
        // one entry; nothing happens if mBinding or topView is null.
        fragment.mBinding?.topView?.showFamilyTaskTip(
            (familyTaskStatusData.receivable_map?.size ?: 0) > 0
        )
    }
}
