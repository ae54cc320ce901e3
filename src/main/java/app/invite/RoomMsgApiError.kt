/*
 * Reports an error outcome of a room-message call to the caller's callback as false with the
 * ApiResult. The repository is not touched, and a null callback means nothing happens.
 */
package app.invite

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class RoomMsgApiError(val callback: Function2<Boolean, Any?, Unit>?) : Function2<Call<ResponseBaseBean<DranoLorRoomMsg>>, ApiResult?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<DranoLorRoomMsg>>, result: ApiResult?) {
        if (callback != null) {
            callback.invoke(false, result)
        }
    }
}
