/*
 * Sets up a ResponseCallbacks request for CpTaskInfoBean so that success forwards its data and
 * both failure kinds forward null, all into the same nullable callback.
 */
package app.api.callback

import app.common.request.ResponseCallbacks
import com.cydanix.msg.msg_common.msg.bean.CpTaskInfoBean

class CpTaskRequest(
    private val callback: (CpTaskInfoBean?) -> Unit
) : (ResponseCallbacks<CpTaskInfoBean>) -> Unit {

    override fun invoke(request: ResponseCallbacks<CpTaskInfoBean>) {
        request.onSuccess = CpTaskSuccessCallback(callback)
        request.onFailure = CpTaskErrorCallback(callback)
        request.onError = CpTaskApiErrorCallback(callback)
    }
}
