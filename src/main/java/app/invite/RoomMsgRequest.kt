/*
 * Registers room-message success, error and failure handlers on the given ResponseCallbacks, all
 * feeding one caller callback. The repository is passed through only to the failure handler.
 */
package app.invite

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import app.common.request.ResponseCallbacks

class RoomMsgRequest(val callback: Function2<Boolean, Any?, Unit>?, val repository: DranoLorRepository) : Function1<ResponseCallbacks<DranoLorRoomMsg>, Unit> {
    override fun invoke(request: ResponseCallbacks<DranoLorRoomMsg>) {
        request.onSuccess(RoomMsgSuccess(callback))
        request.onError(RoomMsgApiError(callback))
        request.onFailure(RoomMsgFailure(repository, callback))
    }
}
