package com.cydanix.dranolor.dranolor_api

import com.cydanix.feature.common.bean.bean.dranolor.MemberWrapper

/**
 * Sets the requested guest gender on the member and emits it.
 */
internal class FindMaleOrFemaleCollector(
        private val model: PublicLiveViewModel,
        private val value: Any?,
        private val female: Int,
) {
    suspend operator fun invoke() {
        val member = value as? MemberWrapper
        // A null value or one that is not a MemberWrapper is dropped.
        member ?: return
        member.find_female = female
        model.findMaleOrFemaleFlow.emit(member)
    }
}
