package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.GiftGuardBean
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2

class GiftGuardThrowableHandler(private val callback: (state: Boolean) -> Unit) :
    Function2<o0OO0O0_2<ResponseBaseBean<GiftGuardBean>>, Throwable, Unit> {
    /**
     * A thrown failure reports false, the same as a success with an empty gift wall.
     */
    override fun invoke(call: o0OO0O0_2<ResponseBaseBean<GiftGuardBean>>, throwable: Throwable) {
        callback(false)
    }
}
