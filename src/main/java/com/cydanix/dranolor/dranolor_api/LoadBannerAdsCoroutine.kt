/*
 * Emits the given ads bean on the view model's ads flow.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.ads.bean.AdsBean

suspend internal fun loadBannerAdsCoroutine(viewModel: PublicLiveViewModel, adsBean: AdsBean) {
    PublicLiveViewModel.adsFlow(viewModel).emit(adsBean)
}
