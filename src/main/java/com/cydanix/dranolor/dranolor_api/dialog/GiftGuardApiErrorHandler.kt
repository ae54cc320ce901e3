package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.GiftGuardBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2

class GiftGuardApiErrorHandler(private val callback: (state: Boolean) -> Unit) :
    Function2<o0OO0O0_2<ResponseBaseBean<GiftGuardBean>>, ApiResult, Unit> {
    /**
     * An API error reports false, and the ApiResult details are not passed on to the callback.
     */
    override fun invoke(call: o0OO0O0_2<ResponseBaseBean<GiftGuardBean>>, errorResult: ApiResult) {
        callback(false)
    }
}
