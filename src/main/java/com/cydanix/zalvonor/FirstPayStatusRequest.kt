/*
 * Wires all three callbacks of the first-pay status request: success stores and posts the status,
 * while API errors and failures each post a default FirstPayStatusBean.
 */
package com.cydanix.zalvonor

import com.cydanix.core.common.data.pay.FirstPayStatusBean
import app.common.request.ResponseCallbacks
import result.LiveResult

internal class FirstPayStatusRequest(
    private val liveResult: LiveResult<FirstPayStatusBean>
) : (ResponseCallbacks<FirstPayStatusBean>) -> Unit {

    override fun invoke(request: ResponseCallbacks<FirstPayStatusBean>) {
        request.setOnSuccess(FirstPayStatusSuccessHandler(liveResult))
        request.setOnError(FirstPayStatusApiResultHandler(liveResult))
        request.setOnFailure(FirstPayStatusErrorHandler(liveResult))
    }
}
