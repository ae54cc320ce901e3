/*
 * Handles a jump-mic call that threw instead of returning: the repository's shared failure
 * handling answers the caller, then a failed api_jump_mic event is tracked for the mic number.
 */
package app.invite

import app.dranolor.mic.RoomEventTracker
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
/**
 * 跳麦异常回调
 */
internal class JumpMicThrowableCallback(
    private val repository: DranoLorRepository,
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val micNum: Int,
) : (Call<ResponseBaseBean<String>>, Throwable?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<String>>, e: Throwable?) {
        DranoLorRepository.handleFailureFromStatic(repository, callback, e)

        // The message is the throwable's toString, which reads "null" when e is null.
        RoomEventTracker.trackApiEvent(
            eventName = "api_jump_mic",
            micNum = micNum,
            success = false,
            errorMessage = e.toString(),
        )
    }
}
