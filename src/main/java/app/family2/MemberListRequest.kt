package app.family2

import com.cydanix.dranolor.dranolor_api.family.bean.MemberListWrapper
import app.common.request.ResponseCallbacks

/** Routes every outcome of the member list request to a single (success, data) callback. */
class MemberListRequest(
    val callback: Function2<in Boolean, Any?, Unit>,
) : Function1<ResponseCallbacks<MemberListWrapper>, Unit> {

    override fun invoke(request: ResponseCallbacks<MemberListWrapper>) {
        // All three handlers share one callback, so success, failure and API error differ only by
        // the boolean.
        request.onSuccess(MemberListSuccessHandler(callback))
        request.onFailure(MemberListFailureHandler(callback))
        request.onError(MemberListApiErrorHandler(callback))
    }
}
