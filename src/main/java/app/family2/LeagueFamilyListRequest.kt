package app.family2

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper
import app.common.request.ResponseCallbacks

/** Routes success and API errors of the family list request to a single (success, data) callback. */
class LeagueFamilyListRequest(
    val callback: Function2<in Boolean, Any?, Unit>,
) : Function1<ResponseCallbacks<FamilyListWrapper>, Unit> {

    override fun invoke(request: ResponseCallbacks<FamilyListWrapper>) {
        // Registers only onSuccess and onError; both report through the same callback, told apart
        // by the boolean.
        request.onSuccess(FamilyListSuccessHandler(callback))
        request.onError(FamilyListApiErrorHandler(callback))
    }
}
