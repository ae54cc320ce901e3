/*
 * Wires a yes/no request's callbacks so that success posts true and error posts false, both to the
 * same LiveResult instance.
 */
package com.cydanix.zalvonor

import app.common.request.ResponseCallbacks
import result.LiveResult

internal class BooleanRequest(
    private val liveResult: LiveResult<Boolean?>
) : (ResponseCallbacks<Any>) -> Unit {

    override fun invoke(request: ResponseCallbacks<Any>) {
        request.setOnSuccess(BooleanSuccessHandler(liveResult))
        request.setOnError(BooleanErrorHandler(liveResult))
    }
}
