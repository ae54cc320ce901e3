/*
 * Collects the view model's qiaomenCountFlow into QiaomenCountCollector and returns without
 * collecting if the view model or flow is null.
 */
package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.CoroutineScope

class QiaomenCountObserver(private val fragment: PublicLiveFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (fragment.mViewModel ?: return).qiaomenCountFlow()?.collect(QiaomenCountCollector(fragment))
    }
}
