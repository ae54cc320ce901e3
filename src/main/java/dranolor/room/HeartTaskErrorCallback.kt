/*
 * Function object for the error path of the heart-task room-message request. It logs under the
 * manager's room tag, then refreshes the room message with null, so neither the call nor the
 * ApiResult changes the outcome.
 */
package dranolor.room

import app.log6.LogFacade
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class HeartTaskErrorCallback(private val manager: DranoLorManager) :
        (Call<ResponseBaseBean<DranoLorRoomMsg>>, ApiResult?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<DranoLorRoomMsg>>, result: ApiResult?) {
        handleError(call, result)
    }

    fun handleError(call: Call<ResponseBaseBean<DranoLorRoomMsg>>, result: ApiResult?) {
        LogFacade.info(manager.roomIdTag, "getHeartTaskInfo: onError")
        manager.refreshRoomMsgDefault(null)
    }
}
