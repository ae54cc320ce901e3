/*
 * Registers three Cp winback callbacks on a ResponseCallbacks request. Each one wraps the same
 * action, which takes a toast flag, a code and a message.
 */
package app.api.callback

import app.common.request.ResponseCallbacks
import com.cydanix.msg.msg_common.msg.bean.CpWinbackHandleData

class WinbackHandleRequest(private val action: (showToast: Boolean, code: Int, msg: String) -> Unit): (ResponseCallbacks<CpWinbackHandleData>) -> Unit {


    override fun invoke(request: ResponseCallbacks<CpWinbackHandleData>) {
        request.setOnSuccess(CpWinbackSuccessCallback(action))
        request.setOnError(CpWinbackErrorCallback(action))
        request.setOnFailure(CpWinbackThrowableCallback(action))
    }
}
