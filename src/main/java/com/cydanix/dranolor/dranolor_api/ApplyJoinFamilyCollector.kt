package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean

/**
 * Emits the apply state of applyJoinFamily, 0 when there is none.
 */
internal class ApplyJoinFamilyCollector(
        private val model: PublicLiveViewModel,
        private val value: Any?,
) {
    suspend operator fun invoke() {
        val temp: FamilyApplyResultBean? = value as? FamilyApplyResultBean
        // A null value or one that is not a FamilyApplyResultBean emits 0, like a missing state.
        val state = temp?.state ?: 0
        model.applyJoinFamilyFlow.emit(state)
    }
}
