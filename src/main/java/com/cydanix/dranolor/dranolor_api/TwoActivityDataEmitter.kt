package com.cydanix.dranolor.dranolor_api

internal class TwoActivityDataEmitter(
    private val viewModel: PublicLiveViewModel,
    private val data: Any?
) {
    suspend fun emit() {
        // Emits data as given, null included, with no type check.
        viewModel.twoActivityFlow.emit(data)
    }
}
