/*
 * Turns a successful withdraw preview response into true plus the preview for the caller's
 * callback.
 */
package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import retrofit2.Call
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class WithdrawPreviewSuccessCallback(private val callback: (Boolean, WithDrawPreviewBean?, ApiResult?) -> Unit): (Call<ResponseBaseBean<WithDrawPreviewBean>>, WithDrawPreviewBean?) -> Unit{
    override fun invoke(p1: Call<ResponseBaseBean<WithDrawPreviewBean>>, p2: WithDrawPreviewBean?) {
        // The ApiResult slot is always null on success, and the preview is passed through as is,
        // so true can come with a null preview.
        callback.invoke(
            true,
            p2,
            null
        )
    }
}
