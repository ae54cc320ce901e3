package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean

class LoadMidAutumnInfoAction(
    private val model: PublicLiveViewModel,
    private val value: Any?,
) {
    suspend fun invoke() {
        // Only the festival info reaches the collectors; null or any other value is dropped.
        (value as? MidAutumnInfoBean)?.let { model.midAutumnFlow.emit(it) }
    }
}
