package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

internal class CpGiftApiErrorCallback(private val callback: (Gift?) -> Unit) :
        Function2<ApiCall<ResponseBaseBean<Gift>>, ApiResult?, Unit> {

    override fun invoke(
            call: ApiCall<ResponseBaseBean<Gift>>,
            result: ApiResult?
    ) {
        // The ApiResult is discarded; unlike success, mCpGift is left untouched and the caller
        // gets null.
        callback.invoke(null)
    }
}
