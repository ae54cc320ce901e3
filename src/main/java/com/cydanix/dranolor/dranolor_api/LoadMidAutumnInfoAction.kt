package com.cydanix.dranolor.dranolor_api

class LoadMidAutumnInfoAction(
    private val model: PublicLiveViewModel,
    private val value: Any?,
) {
    suspend fun invoke() {
        // Null is forwarded to collectors unchanged.
        model.midAutumnFlow.emit(value)
    }
}
