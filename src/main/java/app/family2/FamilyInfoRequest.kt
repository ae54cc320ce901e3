/*
 * Turns a request's three response hooks into one callback: true with the family info bean on
 * success, false with null otherwise.
 */
package app.family2

import app.common.request.ResponseCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean

class FamilyInfoRequest(
    private val callback: (isSuccess: Boolean, msg: Any?) -> Unit
) : (ResponseCallbacks<FamilyInfoBean>) -> Unit {

    override fun invoke(request: ResponseCallbacks<FamilyInfoBean>) {
        request.apply {
            setOnSuccess { call, familyInfoBean ->
                callback(true, familyInfoBean)
            }
            // The cause of the failure is discarded, so callers see only the flag.
            setOnFailure { call, t ->
                callback(false, null)
            }
            setOnError { call, apiResult ->
                callback(false, null)
            }
        }
    }
}
