/*
 * Collects the view model's petConfig flow into a BackgroundConfigCollector, and observe stays
 * suspended while that collection runs.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import kotlinx.coroutines.CoroutineScope

internal class BackgroundConfigObserver(
    private val fragment: TabCpSpaceCatFragment
) {
    suspend fun observe(viewModelScope: CoroutineScope) {
        fragment.mViewModel.petConfig.collect(
            BackgroundConfigCollector(fragment)
        )
    }
}
