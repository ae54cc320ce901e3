/*
 * Handles an API-level mic-invite error: it logs the ApiResult under the repository's tag, reports
 * false to the callback, then tracks a failed event.
 */
package app.invite

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import app.dranolor.mic.RoomEventTracker
import app.log6.LogFacade
import retrofit2.Call
class InviteMicResult(
    val repository: DranoLorRepository,
    val callback: ((Boolean, Any?) -> Unit)?,
    val memberId: Int,
    val micIndex: Int
) : (Call<ResponseBaseBean<String>>, ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<String>>, error: ApiResult?) {
        LogFacade.info(DranoLorRepository.getTag(repository), "handleInvitedMic ::\nresult = $error")
        callback?.invoke(false, error)

        // The callback runs before tracking, and errInfo falls back to an empty string when the
        // result or its error field is null.
        RoomEventTracker.trackApiEvent(
            apiName = "api_handle_invite_mic",
            micIndex = micIndex,
            targetMemberId = memberId,
            returnType = false,
            errInfo = error?.error ?: ""
        )
    }
}
