/*
 * Success handler for the another-round request: it dismisses the dialog it was built with and
 * ignores the call and result.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.dialog

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * 结果回调
 */
class PlayAgainResultCallback(
    private val dialog: PublicLivePretendCpCloseOrRestartDialog
) : Function2<Call<ResponseBaseBean<Any?>>, Any?, Unit> {
    override fun invoke(
        call: Call<ResponseBaseBean<Any?>>,
        result: Any?
    ) {
        dialog.dismissAllowingStateLoss()
    }
}
