/*
 * Logs each banner activity value from the view model's flow under the fragment's tag, then passes
 * it to the fragment.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBannerActivityData
import kotlinx.coroutines.flow.FlowCollector
import app.log6.LogFacade

internal class BannerActivityCollector(private val fragment: PublicLiveFragment) : FlowCollector<PublicLiveBannerActivityData> {
    override suspend fun emit(value: PublicLiveBannerActivityData) {
        LogFacade.info(fragment.TAG, "observeFlowDatas:: bannerActivityData:$value")
        // Runs after the log line, for every emitted value.
        fragment.onBannerActivityInfoLoaded(value)
    }
}
