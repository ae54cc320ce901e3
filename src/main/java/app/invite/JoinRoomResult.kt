/*
 * Handles an API-level error on the join-room call by logging the ApiResult under the repository's
 * tag, then passing false and that result to the optional callback.
 */
package app.invite

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import app.log6.LogFacade
import retrofit2.Call
class JoinRoomResult(
    val repository: DranoLorRepository,
    val callback: ((Boolean, Any?) -> Unit)?
) : (Call<ResponseBaseBean<String>>, ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<String>>, error: ApiResult?) {
        LogFacade.info(DranoLorRepository.getTag(repository), "handleInvitedJoinRoom ::\nresult = $error")
        callback?.invoke(false, error)
    }
}
