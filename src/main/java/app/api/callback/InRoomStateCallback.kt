package app.api.callback

import app.common.request.ResponseCallback
import com.cydanix.msg.msg_common.msg.bean.InRoomState
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * Hands the partner's room state to the caller; a failed or refused request gives null.
 */
class InRoomStateCallback(private val callback: (InRoomState?) -> Unit) : ResponseCallback<InRoomState>() {
    override fun onSuccess(call: Call<ResponseBaseBean<InRoomState>>, bean: InRoomState?) {
        callback.invoke(bean)
    }

    override fun onFail(call: Call<ResponseBaseBean<InRoomState>>, t: Throwable) {
        callback.invoke(null)
    }

    override fun onError(call: Call<ResponseBaseBean<InRoomState>>, error: ApiResult?) {
        callback.invoke(null)
    }
}
