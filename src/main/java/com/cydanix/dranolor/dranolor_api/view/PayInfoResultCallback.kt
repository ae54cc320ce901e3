package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.dranolor.dranolor_api.bean.PublicLivePayInfo
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call as o0OO0O0_2

class PayInfoResultCallback(
    private val view: PublicLiveHeartQuickMatchView,
    private val callback: () -> Unit
) : (o0OO0O0_2<ResponseBaseBean<PublicLivePayInfo>>, ApiResult?) -> Unit {
    override fun invoke(
        call: o0OO0O0_2<ResponseBaseBean<PublicLivePayInfo>>,
        data: ApiResult?
    ) {
        // The result data is ignored and view.mPayInfo is left as is; only the mic container is
        // reset.
        view.mBinding?.micContainer?.updatePayInfo(null)
        callback()
    }

}
