/*
 * Collects the view model's banner ads flow; returns immediately when mViewModel or the flow is
 * null.
 */
package com.cydanix.dranolor.dranolor_api

suspend fun PublicLiveFragment.collectBannerAds() {
    (mViewModel?.bannerAdsFlow() ?: return)
        .collect(BannerAdsObserver(this))
}
