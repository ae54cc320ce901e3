/*
 * Passes every relation value emitted by a flow to the fragment's showCpRelationInfo, null values
 * included, so the relation info is refreshed each time.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import com.cydanix.core.common.data.live.CPSpaceCatCPRelation
import kotlinx.coroutines.flow.FlowCollector

internal class CpRelationCollector(
    private val fragment: TabCpSpaceCatFragment
) : FlowCollector<CPSpaceCatCPRelation?> {
    override suspend fun emit(value: CPSpaceCatCPRelation?) {
        fragment.showCpRelationInfo(value)
    }
}
