package com.cydanix.dranolor.dranolor_api

class LoadBannerActivityInfoAction(
    private val model: PublicLiveViewModel,
    private val value: Any?,
) {
    suspend fun invoke() {
        // The value goes to collectors as-is, including null.
        model.bannerActivityFlow.emit(value)
    }
}
