package app.api.callback

import app.network.ApiCall
import com.cydanix.msg.msg_common.bean.QuickWordsResponseBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class QuickWordsApiError(
    private val onResult: (Boolean, QuickWordsResponseBean?) -> Unit
) : Function2<ApiCall<ResponseBaseBean<QuickWordsResponseBean?>>, ApiResult?, Unit> {

    override fun invoke(
        call: ApiCall<ResponseBaseBean<QuickWordsResponseBean?>>,
        err: ApiResult?
    ) {
        // The API error details are discarded, so callers see the same false-and-null pair as a
        // transport failure.
        onResult(false, null)
    }
}
