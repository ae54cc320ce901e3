/*
 * Forwards data to the quick-match flow only when it is a DranoLorRoomMsg; anything else is
 * dropped.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

internal class QuickMatchProcessEmitter(
    private val data: Any?,
    private val viewModel: PublicLiveViewModel
) {
    suspend fun emit() {
        (data as? DranoLorRoomMsg)?.let {
            viewModel.quickMatchFlow.emit(it)
        }
    }
}
