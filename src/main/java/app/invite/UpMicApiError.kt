/*
 * Handles an API error on the apply-or-cancel mic request. It logs the result, reports false with
 * that result to the callback, then records a failed upMic event with the repository and with
 * RoomEventTracker.
 */
package app.invite

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import app.log6.LogFacade
import app.dranolor.mic.RoomEventTracker
import retrofit2.Call
class UpMicApiError(
    private val repository: DranoLorRepository,
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val targetId: String?,
    private val position: Int
) : Function2<Call<ResponseBaseBean<Any>>, ApiResult?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, result: ApiResult?) {
        LogFacade.info(repository.TAG, "applyOrCancelMic ::\nresult = $result")
        callback?.invoke(false, result)
        // A null result or a null error becomes an empty message, so both trackers always get a
        // string.
        val errorMsg = result?.error ?: ""
        repository.trackApiEvent(targetId.orEmpty(), "upMic", false, errorMsg)
        RoomEventTracker.trackApiEvent(
            event = "api_up_mic",
            position = position,
            success = false,
            error = errorMsg
        )
    }
}
