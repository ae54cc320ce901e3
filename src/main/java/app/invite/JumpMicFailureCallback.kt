/*
 * Handles a jump-mic request that came back with an error result: it logs the result, reports
 * false plus the ApiResult to the caller, then records a failed api_jump_mic event for the mic
 * number.
 */
package app.invite

import app.dranolor.mic.RoomEventTracker
import app.log6.LogFacade
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
/**
 * 跳麦失败回调
 */
internal class JumpMicFailureCallback(
    private val repository: DranoLorRepository,
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val micNum: Int,
) : (Call<ResponseBaseBean<String>>, ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<String>>, result: ApiResult?) {
        LogFacade.info(repository.getTag(), "jumpMicNum ::\nresult = $result")
        callback?.invoke(false, result)

        // A null result or a null error is tracked as an empty message.
        RoomEventTracker.trackApiEvent(
            eventName = "api_jump_mic",
            micNum = micNum,
            success = false,
            errorMessage = result?.error ?: "",
        )
    }
}
