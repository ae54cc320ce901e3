/*
 * Handles a mic-invite call that failed with a Throwable: the repository's shared failure handling
 * runs first, then a failed api_handle_invite_mic event is tracked for the mic slot and member.
 */
package app.invite

import com.daltavia.core.common.api.ResponseBaseBean
import app.dranolor.mic.RoomEventTracker
import retrofit2.Call
class InviteMicError(
    val repository: DranoLorRepository,
    val callback: ((Boolean, Any?) -> Unit)?,
    val memberId: Int,
    val micIndex: Int
) : (Call<ResponseBaseBean<String>>, Throwable?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<String>>, error: Throwable?) {
        DranoLorRepository.handleFailureFromStatic(repository, callback, error)

        // errInfo is the Throwable's text, or "null" when there is no Throwable.
        RoomEventTracker.trackApiEvent(
            apiName = "api_handle_invite_mic",
            micIndex = micIndex,
            targetMemberId = memberId,
            returnType = false,
            errInfo = error.toString()
        )
    }
}
