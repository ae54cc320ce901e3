/*
 * Collects the view model's magicInfo flow into a MagicInfoCollector, and observe stays suspended
 * while that collection runs.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import kotlinx.coroutines.CoroutineScope

internal class MagicInfoObserver(private val fragment: TabCpSpaceCatFragment) {
    suspend fun observe(viewModelScope: CoroutineScope) {
        fragment.mViewModel.magicInfo.collect(
           MagicInfoCollector(fragment)
        )
    }
}
