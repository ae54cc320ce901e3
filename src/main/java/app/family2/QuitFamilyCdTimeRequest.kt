package app.family2

import com.cydanix.dranolor.dranolor_api.family.bean.QuitFamilyCdTimeBean
import app.common.request.ResponseCallbacks

/** Routes every outcome of the quit-family cooldown request to a single (success, data) callback. */
class QuitFamilyCdTimeRequest(
    val callback: Function2<in Boolean, Any?, Unit>,
) : Function1<ResponseCallbacks<QuitFamilyCdTimeBean>, Unit> {

    override fun invoke(request: ResponseCallbacks<QuitFamilyCdTimeBean>) {
        // Each handler wraps the same callback, giving the caller one (Boolean, Any?) contract for
        // every outcome.
        request.onSuccess(QuitFamilyCdTimeSuccessHandler(callback))
        request.onFailure(QuitFamilyCdTimeFailureHandler(callback))
        request.onError(QuitFamilyCdTimeApiErrorHandler(callback))
    }
}
