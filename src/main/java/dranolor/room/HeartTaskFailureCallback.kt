package dranolor.room

import app.log6.LogFacade
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call as ApiCall

class HeartTaskFailureCallback(private val manager: DranoLorManager) :
        (ApiCall<ResponseBaseBean<DranoLorRoomMsg>>, Throwable?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<DranoLorRoomMsg>>, e: Throwable?) {
        handleFailure(call, e)
    }

    /**
     * A thrown failure ends the same way as an API error: refreshRoomMsgDefault always receives
     * null.
     */
    fun handleFailure(call: ApiCall<ResponseBaseBean<DranoLorRoomMsg>>, e: Throwable?) {
        LogFacade.info(manager.roomIdTag, "getHeartTaskInfo: onFailure")
        manager.refreshRoomMsgDefault(null)
    }
}
