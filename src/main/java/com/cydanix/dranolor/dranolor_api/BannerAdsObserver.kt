/*
 * Forwards each banner ads emission to the fragment after logging it.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.ads.bean.AdsBean
import kotlinx.coroutines.flow.FlowCollector
import app.log6.LogFacade

class BannerAdsObserver(private val fragment: PublicLiveFragment) : FlowCollector<AdsBean?>{

    override suspend fun emit(bannerAds: AdsBean?) {
        LogFacade.info(fragment.TAG, "observeFlowDatas:: bannerAdsData:$bannerAds")
        // Null emissions are passed on as well, so showAdBanners must accept null.
        fragment.showAdBanners(bannerAds)
    }
}
