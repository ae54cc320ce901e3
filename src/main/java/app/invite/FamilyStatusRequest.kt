/*
 * Attaches success, API-error and failure handlers for the family task status request to a
 * ResponseCallbacks. All three feed one optional callback: true with the status, otherwise false
 * with null.
 */
package app.invite

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTaskStatus
import app.common.request.ResponseCallbacks

class FamilyStatusRequest(
    private val callback: ((Boolean, Any?) -> Unit)?
) : Function1<ResponseCallbacks<FamilyTaskStatus>, Unit> {
    override fun invoke(request: ResponseCallbacks<FamilyTaskStatus>) {
        request.onSuccess = StatusSuccess(callback)
        request.onError = StatusApiError(callback)
        request.onFailure = StatusThrowable(callback)
    }
}
