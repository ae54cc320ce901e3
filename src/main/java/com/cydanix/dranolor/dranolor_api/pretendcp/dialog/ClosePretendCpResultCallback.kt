/*
 * Success handler for the request that ends the fake cp mode: it dismisses the dialog it was built
 * with and ignores the call and result.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.dialog

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * 结果回调
 */
class ClosePretendCpResultCallback(
    private val dialog: PublicLivePretendCpCloseOrRestartDialog
) : Function2<Call<ResponseBaseBean<Any?>>, Any?, Unit> {
    override fun invoke(
        call: Call<ResponseBaseBean<Any?>>,
        result: Any?
    ) {
        // State loss is allowed, so dismissing does not fail after state is saved.
        dialog.dismissAllowingStateLoss()
    }
}
