/*
 * Turns a thrown failure on the QuickWords call into (false, null). The throwable is dropped, so
 * the cause isn't visible to the callback.
 */
package app.api.callback

import retrofit2.Call
import com.cydanix.msg.msg_common.bean.QuickWordsResponseBean
import com.daltavia.core.common.api.ResponseBaseBean

class QuickWordsFailure(
    private val onResult: (Boolean, QuickWordsResponseBean?) -> Unit
) : Function2<Call<ResponseBaseBean<QuickWordsResponseBean?>>, Throwable?, Unit> {

    override fun invoke(
        call: Call<ResponseBaseBean<QuickWordsResponseBean?>>,
        err: Throwable?
    ) {
        onResult(false, null)
    }
}
