/*
 * Reports a successful join-room call by passing true and the string response to the optional
 * callback.
 */
package app.invite

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class JoinRoomSuccess(
    val callback: ((Boolean, Any?) -> Unit)?
) : (Call<ResponseBaseBean<String>>, String?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<String>>, response: String?) {
        callback?.invoke(true, response)
    }
}
