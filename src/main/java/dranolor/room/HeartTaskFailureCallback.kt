/*
 * Function object for the failure path of the heart-task room-message request. It logs and
 * refreshes the room message with null; the Throwable is neither logged nor rethrown.
 */
package dranolor.room

import app.log6.LogFacade
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class HeartTaskFailureCallback(private val manager: DranoLorManager) :
        (Call<ResponseBaseBean<DranoLorRoomMsg>>, Throwable?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<DranoLorRoomMsg>>, e: Throwable?) {
        handleFailure(call, e)
    }

    fun handleFailure(call: Call<ResponseBaseBean<DranoLorRoomMsg>>, e: Throwable?) {
        LogFacade.info(manager.roomIdTag, "getHeartTaskInfo: onFailure")
        manager.refreshRoomMsgDefault(null)
    }
}
