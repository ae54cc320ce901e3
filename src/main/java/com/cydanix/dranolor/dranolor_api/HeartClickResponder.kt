/*
 * Reports a heart-click result: success shows a fixed toast, while failure emits 5 on the view
 * model's heart-click flow.
 */
package com.cydanix.dranolor.dranolor_api

import app.common3.ToastUtils

internal class HeartClickResponder(
    private val success: Boolean,
    private val viewModel: PublicLiveViewModel
) {
    suspend fun respond() {
        if (success) {
            ToastUtils.showToast("你回应了对方，亲密值+2")
        } else {
            viewModel.heartClickFlow.emit(5)
        }
    }
}
