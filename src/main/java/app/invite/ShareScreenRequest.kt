/*
 * Registers three share-screen handlers on the ResponseCallbacks, all built from the same callback
 * and no repository. The failure handler is ShareScreenFailure, which reports false with null.
 */
package app.invite

import com.cydanix.dranolor.dranolor_api.bean.ShareScreenResultBean
import app.common.request.ResponseCallbacks

class ShareScreenRequest(val callback: Function2<Boolean, Any?, Unit>?) : Function1<ResponseCallbacks<ShareScreenResultBean>, Unit> {
    override fun invoke(request: ResponseCallbacks<ShareScreenResultBean>) {
        request.onSuccess(ShareScreenSuccessCallback(callback))
        request.onError(ShareScreenFailureCallback(callback))
        request.onFailure(ShareScreenFailure(callback))
    }
}
