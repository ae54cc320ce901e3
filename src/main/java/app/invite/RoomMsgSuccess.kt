/*
 * Passes a successful room-message result to the callback as true with the DranoLorRoomMsg, which
 * can be null. The Call is unused, and a null callback skips the report.
 */
package app.invite

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class RoomMsgSuccess(val callback: Function2<Boolean, Any?, Unit>?) : Function2<Call<ResponseBaseBean<DranoLorRoomMsg>>, DranoLorRoomMsg?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<DranoLorRoomMsg>>, msg: DranoLorRoomMsg?) {
        if (callback != null) {
            callback.invoke(true, msg)
        }
    }
}
