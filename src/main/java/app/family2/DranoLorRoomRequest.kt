package app.family2

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import app.common.request.ResponseCallbacks

/** Routes every outcome of the live room request to a single (success, data) callback. */
class DranoLorRoomRequest(
    val callback: Function2<in Boolean, Any?, Unit>,
) : Function1<ResponseCallbacks<DranoLorRoom>, Unit> {

    override fun invoke(request: ResponseCallbacks<DranoLorRoom>) {
        // Success, failure and API error handlers all share one callback; only the boolean marks a
        // delivered room.
        request.onSuccess(DranoLorRoomSuccessHandler(callback))
        request.onFailure(DranoLorRoomFailureHandler(callback))
        request.onError(DranoLorRoomApiErrorHandler(callback))
    }
}
