package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBannerActivityData

class LoadBannerActivityInfoAction(
    private val model: PublicLiveViewModel,
    private val value: Any?,
) {
    suspend fun invoke() {
        // Only banner data reaches the collectors; null or any other value is dropped.
        (value as? PublicLiveBannerActivityData)?.let { model.bannerActivityFlow.emit(it) }
    }
}
