package com.cydanix.dranolor.dranolor_api.pretendcp.dialog

import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

/**
 * 结果回调
 */
class ClosePretendCpResultCallback(
    private val dialog: PublicLivePretendCpCloseOrRestartDialog
) : Function2<ApiCall<ResponseBaseBean<Any>>, Any?, Unit> {
    /**
     * The result is ignored; success just dismisses, allowing state loss if state was already
     * saved.
     */
    override fun invoke(
        call: ApiCall<ResponseBaseBean<Any>>,
        result: Any?
    ) {
        dialog.dismissAllowingStateLoss()
    }
}
