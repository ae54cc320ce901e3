package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.TwoActivityDada

internal class TwoActivityDataEmitter(
    private val viewModel: PublicLiveViewModel,
    private val data: Any?
) {
    suspend fun emit() {
        // Only activity data is emitted; null or any other value is dropped.
        (data as? TwoActivityDada)?.let { viewModel.twoActivityFlow.emit(it) }
    }
}
