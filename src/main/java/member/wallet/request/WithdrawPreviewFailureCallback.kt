/*
 * Reports a thrown failure on a withdraw preview call as false, with a null preview and a null
 * ApiResult.
 */
package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import retrofit2.Call
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class WithdrawPreviewFailureCallback(private val callback: (Boolean, WithDrawPreviewBean?, ApiResult?) -> Unit): (Call<ResponseBaseBean<WithDrawPreviewBean>>, Throwable?) -> Unit{
    override fun invoke(p1: Call<ResponseBaseBean<WithDrawPreviewBean>>, p2: Throwable?) {
        // The Throwable is discarded. A null third argument does not prove a thrown failure, since
        // the API-error path may also forward null.
        callback.invoke(
            false,
            null,
            null
        )
    }
}
