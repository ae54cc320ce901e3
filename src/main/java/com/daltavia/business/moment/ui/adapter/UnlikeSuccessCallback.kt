/*
 * On success, drops the moment from its adapter, posts a NullValue event once the list becomes
 * empty, and shows a toast.
 */
package com.daltavia.business.moment.ui.adapter

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import event.value.NullValue
import app.event.bus.EventBusProxy
import retrofit2.Call
import app.common3.ToastUtils
import app.util7.AppUtils

class UnlikeSuccessCallback(private val type: MomentType) : Function2<Call<ResponseBaseBean<ApiResult>>, ApiResult?, Unit> {

    override fun invoke(call: Call<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
        // Stops when the context is not alive, so no toast or list change follows.
        if (AppUtils.isAlive(type.context).not()) return

        type.data?.let {
            type.adapter?.removeItem(it)
            // A null adapter counts as zero items, so NullValue is also posted then.
            if ((type.adapter?.itemCount ?: 0) == 0) {
                EventBusProxy.post(NullValue())
            }
        }

        ToastUtils.showResMessage(moments.R.string.moment_ignore_recommend)
    }
}
