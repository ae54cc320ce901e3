/*
 * For each emitted pet info, stores it on the fragment, logs its current slots, redraws the views,
 * and then asks the view model for that pet's config.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import app.log6.LogFacade
import com.cydanix.core.common.data.live.SpinePetInfo
import kotlinx.coroutines.flow.FlowCollector

internal class SpinePetInfoCollector(
    private val fragment: TabCpSpaceCatFragment
) : FlowCollector<SpinePetInfo?> {
    override suspend fun emit(value: SpinePetInfo?) {
        // Assigned before the redraw, so any fragment code that reads mPetInfo during
        // showViewWithSpineInfo sees this value.
        fragment.mPetInfo = value
        LogFacade.info("TabCpSpaceCatFragment", "observerFlowData::originalSpinePetInfo:${value?.pet?.current_slots}")
        fragment.showViewWithSpineInfo(value)
        // Still called for a null emission, in which case the pet id passed is null.
        fragment.mViewModel.loadPetConfig(
            value?.pet?.pet_id,
            fragment.memberId,
            fragment.otherId
        )
    }
}
