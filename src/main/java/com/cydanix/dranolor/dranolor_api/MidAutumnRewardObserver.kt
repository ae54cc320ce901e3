/*
 * Suspend block that collects the view model's mid-autumn reward flow into a
 * MidAutumnRewardFlowCollector.
 */
package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.CoroutineScope

internal class MidAutumnRewardObserver(private val fragment: PublicLiveFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Without a view model, or with a null flow, it returns at once; otherwise it suspends
        // until the flow completes.
        val viewModel = fragment.mViewModel ?: return
        viewModel.midAutumnRewardFlow?.collect(MidAutumnRewardFlowCollector(fragment))
    }
}
