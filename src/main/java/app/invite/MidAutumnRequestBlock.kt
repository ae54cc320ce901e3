/*
 * Registers success, error and throwable handlers on one mid-autumn info request; all three only
 * forward to the caller callback, so no path logs or tracks an event.
 */
package app.invite

import app.common.request.ResponseCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean

/**
 * 拉取中秋信息请求的代码块
 */
internal class MidAutumnRequestBlock(
    private val callback: ((Boolean, Any?) -> Unit)?,
) : (ResponseCallbacks<MidAutumnInfoBean>) -> Unit {
    override fun invoke(request: ResponseCallbacks<MidAutumnInfoBean>) {
        request.onSuccess(MidAutumnSuccessCallback(callback))
        request.onError(MidAutumnFailureCallback(callback))
        request.onFailure(MidAutumnThrowableCallback(callback))
    }
}
