/*
 * Success handler for the refresh request (ope = 0). It updates the view's price label from the
 * returned free count, using 0 when the result or the field is null.
 */
package com.cydanix.dranolor.dranolor_api.view

import retrofit2.Call
import com.cydanix.dranolor.dranolor_api.bean.EncourageKtvResult
import com.daltavia.core.common.api.ResponseBaseBean

/** KTV 鼓励接口（刷新）成功后的回调，刷新价格标签 */
class RefreshResponseCallback(
    private val view: PublicLiveKtvEncourageView
) : (Call<ResponseBaseBean<EncourageKtvResult?>>, EncourageKtvResult?) -> Unit {
    override fun invoke(
        call: Call<ResponseBaseBean<EncourageKtvResult?>>,
        data: EncourageKtvResult?,
    ) {
        view.showPriceLabel(data?.free_count ?: 0)
    }
}
