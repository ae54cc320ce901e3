/*
 * Delegates a thrown failure of a room-message call to the repository's handleFailure with the
 * caller's callback, the same path the all-relation and members-info failures use.
 */
package app.invite

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class RoomMsgFailure(val repository: DranoLorRepository, val callback: Function2<Boolean, Any?, Unit>?) : Function2<Call<ResponseBaseBean<DranoLorRoomMsg>>, Throwable?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<DranoLorRoomMsg>>, throwable: Throwable?) {
        repository.handleFailure(callback, throwable)
    }
}
