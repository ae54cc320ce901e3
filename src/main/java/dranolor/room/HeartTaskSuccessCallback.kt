/*
 * Function object for the success path of the heart-task room-message request. It logs the
 * message, which may be null, and passes it unchanged to the same default refresh that the error
 * and failure paths call with null.
 */
package dranolor.room

import app.log6.LogFacade
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class HeartTaskSuccessCallback(private val manager: DranoLorManager) :
        (Call<ResponseBaseBean<DranoLorRoomMsg>>, DranoLorRoomMsg?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<DranoLorRoomMsg>>, msg: DranoLorRoomMsg?) {
        handleSuccess(call, msg)
    }

    fun handleSuccess(call: Call<ResponseBaseBean<DranoLorRoomMsg>>, msg: DranoLorRoomMsg?) {
        LogFacade.info(manager.roomIdTag, "getHeartTaskInfo onResponse:" + msg)
        manager.refreshRoomMsgDefault(msg)
    }
}
