package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.GiftGuardBean
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2

class GiftGuardSuccessHandler(private val callback: (data: GiftGuardBean?) -> Unit) :
    Function2<o0OO0O0_2<ResponseBaseBean<GiftGuardBean>>, GiftGuardBean?, Unit> {
    private fun handleGiftGuard(call: o0OO0O0_2<ResponseBaseBean<GiftGuardBean>>, result: GiftGuardBean?) {
        // result may itself be null, and the caller cannot tell that apart from the null the error
        // handlers send.
        callback(result)
    }

    override fun invoke(call: o0OO0O0_2<ResponseBaseBean<GiftGuardBean>>, result: GiftGuardBean?) {
        handleGiftGuard(call, result)
    }
}
