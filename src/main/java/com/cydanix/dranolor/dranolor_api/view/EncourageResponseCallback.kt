/*
 * Success handler that consume passes with ope = 1. It reads free_count from the result, using 0
 * when the result or the field is null, and refreshes the view's price label.
 */
package com.cydanix.dranolor.dranolor_api.view

import retrofit2.Call
import com.cydanix.dranolor.dranolor_api.bean.EncourageKtvResult
import com.daltavia.core.common.api.ResponseBaseBean

/** KTV 鼓励接口（消耗）成功后的回调，刷新价格标签 */
class EncourageResponseCallback(
    private val view: PublicLiveKtvEncourageView
) : (Call<ResponseBaseBean<EncourageKtvResult?>>, EncourageKtvResult?) -> Unit {
    override fun invoke(
        call: Call<ResponseBaseBean<EncourageKtvResult?>>,
        data: EncourageKtvResult?
    ) {
        val freeCount = data?.free_count ?: 0
        view.showPriceLabel(freeCount)
    }
}
