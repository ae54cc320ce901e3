/*
 * Reports an API error on a withdraw preview call as false with no preview. It forwards the
 * ApiResult as the third argument, so the caller can inspect it.
 */
package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import retrofit2.Call
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class WithdrawPreviewApiErrorCallback(private val callback: (Boolean, WithDrawPreviewBean?, ApiResult?) -> Unit): (Call<ResponseBaseBean<WithDrawPreviewBean>>, ApiResult?) -> Unit{
    override fun invoke(p1: Call<ResponseBaseBean<WithDrawPreviewBean>>, p2: ApiResult?) {
        // The ApiResult is nullable and goes on unchanged, so it can be null here too.
        callback.invoke(
            false,
            null,
            p2
        )
    }
}
