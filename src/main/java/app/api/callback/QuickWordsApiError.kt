/*
 * Reports an API error on the QuickWords call as (false, null). The callback gets no bean and no
 * error details, because the ApiResult is ignored.
 */
package app.api.callback

import retrofit2.Call
import com.cydanix.msg.msg_common.bean.QuickWordsResponseBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class QuickWordsApiError(
    private val onResult: (Boolean, QuickWordsResponseBean?) -> Unit
) : Function2<Call<ResponseBaseBean<QuickWordsResponseBean?>>, ApiResult?, Unit> {

    override fun invoke(
        call: Call<ResponseBaseBean<QuickWordsResponseBean?>>,
        err: ApiResult?
    ) {
        onResult(false, null)
    }
}
