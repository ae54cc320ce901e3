/*
 * Collects the view model's join-family state flow into JoinFamilyStateCollector and returns
 * without collecting if the view model or flow is null.
 */
package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.CoroutineScope

class JoinFamilyStateObserver(private val fragment: PublicLiveFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (fragment.mViewModel ?: return).joinFamilyStateFlow()?.collect(JoinFamilyStateCollector(fragment))
    }
}
