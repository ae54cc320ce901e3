/*
 * Collects the view model's cpRelation flow into a CpRelationCollector, and observe stays
 * suspended while that collection runs.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import kotlinx.coroutines.CoroutineScope

internal class CpRelationObserver(
    private val fragment: TabCpSpaceCatFragment
) {
    suspend fun observe(viewModelScope: CoroutineScope) {
        fragment.mViewModel.cpRelation.collect(
            CpRelationCollector(fragment)
        )
    }
}
