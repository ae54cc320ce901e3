package dranolor.room

import app.log6.LogFacade
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call as ApiCall

class HeartTaskSuccessCallback(private val manager: DranoLorManager) :
        (ApiCall<ResponseBaseBean<DranoLorRoomMsg>>, DranoLorRoomMsg?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<DranoLorRoomMsg>>, msg: DranoLorRoomMsg?) {
        handleSuccess(call, msg)
    }

    /**
     * A null msg reaches refreshRoomMsgDefault unchanged, the same value the error and failure
     * callbacks always pass.
     */
    fun handleSuccess(call: ApiCall<ResponseBaseBean<DranoLorRoomMsg>>, msg: DranoLorRoomMsg?) {
        LogFacade.info(manager.roomIdTag, "getHeartTaskInfo onResponse:" + msg)
        manager.refreshRoomMsgDefault(msg)
    }
}
