/*
 * Forwards the response bean together with true. Data may still be null on success, so true
 * doesn't promise a non-null bean.
 */
package app.api.callback

import retrofit2.Call
import com.cydanix.msg.msg_common.bean.QuickWordsResponseBean
import com.daltavia.core.common.api.ResponseBaseBean

class QuickWordsSuccess(
    private val onResult: (Boolean, QuickWordsResponseBean?) -> Unit
) : Function2<Call<ResponseBaseBean<QuickWordsResponseBean?>>, QuickWordsResponseBean?, Unit> {

    override fun invoke(
        call: Call<ResponseBaseBean<QuickWordsResponseBean?>>,
        data: QuickWordsResponseBean?
    ) {
        onResult(true, data)
    }
}
