/*
 * Collects the view model's mid-autumn info flow with a MidAutumnInfoCollector.
 */
package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.CoroutineScope

internal class MidAutumnInfoObserver(private val fragment: PublicLiveFragment) {

    suspend fun invoke(scope: CoroutineScope) {
        // Suspends while the flow is active; a null mViewModel skips collection.
        fragment.mViewModel?.midAutumnInfoFlow()?.collect(MidAutumnInfoCollector(fragment))
    }
}
