package com.cydanix.zalvonor

import app.route2.Route2
import retrofit2.Call as ApiCall

/**
 * 确认发起 CP 申请的回调。
 */
class CpRequestConfirmAction(
    private val route: Route2,
    private val requestType: Int,
    private val result: ApiCall<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The same result ApiCall is handed on, and nothing is written to it here.
        ZalvonorModule.applyRelationRequest(route, requestType, result)
    }
}
