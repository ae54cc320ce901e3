/*
 * Reports a successful mic-invite call as true plus the string response, then tracks a successful
 * api_handle_invite_mic event for the given mic index and member, with no error text.
 */
package app.invite

import com.daltavia.core.common.api.ResponseBaseBean
import app.dranolor.mic.RoomEventTracker
import retrofit2.Call
class InviteMicSuccess(
    val callback: ((Boolean, Any?) -> Unit)?,
    val memberId: Int,
    val micIndex: Int
) : (Call<ResponseBaseBean<String>>, String?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<String>>, response: String?) {
        callback?.invoke(true, response)

        RoomEventTracker.trackApiEvent(
            apiName = "api_handle_invite_mic",
            micIndex = micIndex,
            targetMemberId = memberId,
            returnType = true
        )
    }
}
