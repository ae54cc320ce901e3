package com.cydanix.zalvonor

import app.route2.Route
import result.LiveResult

/**
 * 确认发起 CP 申请的回调。
 */
class CpRequestConfirmAction(
    private val route: Route,
    private val requestType: Int,
    private val result: LiveResult<Boolean?>,
) : () -> Unit {
    override fun invoke() {
        // The same result is handed on, and nothing is written to it here.
        ZalvonorModule.applyRelationRequest(route, requestType, result)
    }
}
