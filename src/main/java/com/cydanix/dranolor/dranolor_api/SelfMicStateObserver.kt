/*
 * Collects the view model's selfMicStateFlow into SelfMicStateCollector and returns without
 * collecting if the view model or flow is null.
 */
package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.CoroutineScope

class SelfMicStateObserver(private val fragment: PublicLiveFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (fragment.mViewModel ?: return).selfMicStateFlow()?.collect(SelfMicStateCollector(fragment))
    }
}
