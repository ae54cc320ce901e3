package app.api.callback

import app.network.ApiCall
import com.cydanix.msg.msg_common.bean.QuickWordsResponseBean
import com.daltavia.core.common.api.ResponseBaseBean

class QuickWordsSuccess(
    private val onResult: (Boolean, QuickWordsResponseBean?) -> Unit
) : Function2<ApiCall<ResponseBaseBean<QuickWordsResponseBean?>>, QuickWordsResponseBean?, Unit> {

    override fun invoke(
        call: ApiCall<ResponseBaseBean<QuickWordsResponseBean?>>,
        data: QuickWordsResponseBean?
    ) {
        // True can arrive with null data, so callers must null-check the bean even on success.
        onResult(true, data)
    }
}
