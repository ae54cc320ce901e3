/*
 * Connects the view model's banner activity flow to a BannerActivityCollector.
 */
package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.CoroutineScope

internal class BannerActivityObserver(private val fragment: PublicLiveFragment) {

    suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes; returns immediately when mViewModel is null.
        fragment.mViewModel?.bannerActivityFlow()?.collect(BannerActivityCollector(fragment))
    }
}
