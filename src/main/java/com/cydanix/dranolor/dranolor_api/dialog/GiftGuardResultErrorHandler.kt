package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.GiftGuardBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2

class GiftGuardResultErrorHandler(private val callback: (data: GiftGuardBean?) -> Unit) :
    Function2<o0OO0O0_2<ResponseBaseBean<GiftGuardBean>>, ApiResult, Unit> {
    override fun invoke(call: o0OO0O0_2<ResponseBaseBean<GiftGuardBean>>, errorResult: ApiResult) {
        // The ApiResult is dropped. The caller only sees null, the same as for a thrown request
        // failure.
        callback(null)
    }
}
