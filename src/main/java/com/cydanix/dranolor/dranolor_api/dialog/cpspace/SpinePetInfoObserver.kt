/*
 * Collects the view model's petInfo flow into a SpinePetInfoCollector, and observe stays suspended
 * while that collection runs.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import kotlinx.coroutines.CoroutineScope

internal class SpinePetInfoObserver(private val fragment : TabCpSpaceCatFragment) {
    suspend fun observe(viewModelScope: CoroutineScope) {
        fragment.mViewModel.petInfo.collect(
            SpinePetInfoCollector(fragment)
        )
    }

}
