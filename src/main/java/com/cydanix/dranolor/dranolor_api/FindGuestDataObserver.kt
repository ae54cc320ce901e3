/*
 * Feeds the view model's findGuestDataFlow into a FindGuestDataCollector and does nothing if the
 * view model or flow is null.
 */
package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.CoroutineScope

class FindGuestDataObserver(private val fragment: PublicLiveFragment) {
    /**
     * collect suspends the calling coroutine until the flow completes or that coroutine is
     * cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        (fragment.mViewModel ?: return).findGuestDataFlow()?.collect(FindGuestDataCollector(fragment))
    }
}
