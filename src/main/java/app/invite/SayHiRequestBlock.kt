/*
 * Registers success, error and throwable handlers on one say-hi request; only the throwable
 * handler takes the repository, which hands the exception to its shared failure handling.
 */
package app.invite

import app.common.request.ResponseCallbacks
import com.cydanix.dranolor.dranolor_api.bean.SayHiResultBean

/**
 * 发送打招呼请求的代码块
 */
internal class SayHiRequestBlock(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val repository: DranoLorRepository,
) : (ResponseCallbacks<SayHiResultBean>) -> Unit {
    override fun invoke(request: ResponseCallbacks<SayHiResultBean>) {
        request.onSuccess(SayHiSuccessCallback(callback))
        request.onError(SayHiFailureCallback(callback))
        request.onFailure(SayHiThrowableCallback(repository, callback))
    }
}
