/*
 * Registers success, failure and API-error handlers that all share one two-argument callback.
 */
package app.api.callback

import app.common.request.ResponseCallbacks
import com.cydanix.msg.msg_common.bean.QuickWordsResponseBean

class QuickWordsRequest(
    private val onResult: (Boolean, QuickWordsResponseBean?) -> Unit
) : Function1<ResponseCallbacks<QuickWordsResponseBean?>, Unit> {

    override fun invoke(request: ResponseCallbacks<QuickWordsResponseBean?>) {
        // Success passes (true, data). The failure and API-error handlers set below both pass
        // (false, null).
        request.setOnSuccess(QuickWordsSuccess(onResult))
        request.setOnFailure(QuickWordsFailure(onResult))
        request.setOnError(QuickWordsApiError(onResult))
    }
}
