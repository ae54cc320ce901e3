package com.cydanix.dranolor.dranolor_api

import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2
import app.common3.ToastUtils

object LockMicFailureCallback : Function2<o0OO0O0_2<ResponseBaseBean<String>>, Throwable?, Unit> {
    override fun invoke(p1: o0OO0O0_2<ResponseBaseBean<String>>, p2: Throwable?) {
        // Every throwable gets the same generic message.
        ToastUtils.showToast("操作失败，请稍后重试")
    }

}
