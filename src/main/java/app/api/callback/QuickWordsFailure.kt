package app.api.callback

import app.network.ApiCall
import com.cydanix.msg.msg_common.bean.QuickWordsResponseBean
import com.daltavia.core.common.api.ResponseBaseBean

class QuickWordsFailure(
    private val onResult: (Boolean, QuickWordsResponseBean?) -> Unit
) : Function2<ApiCall<ResponseBaseBean<QuickWordsResponseBean?>>, Throwable?, Unit> {

    override fun invoke(
        call: ApiCall<ResponseBaseBean<QuickWordsResponseBean?>>,
        err: Throwable?
    ) {
        // Data is always null when the flag is false, and the error itself is dropped.
        onResult(false, null)
    }
}
