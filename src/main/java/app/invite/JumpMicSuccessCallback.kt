/*
 * On a successful jump-mic response, passes true and the returned string, which may be null, to
 * the caller, then records a successful api_jump_mic event for the mic number.
 */
package app.invite

import app.dranolor.mic.RoomEventTracker
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
/**
 * 跳麦成功回调
 */
internal class JumpMicSuccessCallback(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val micNum: Int,
) : (Call<ResponseBaseBean<String>>, String?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<String>>, bean: String?) {
        callback?.invoke(true, bean)

        RoomEventTracker.trackApiEvent(
            eventName = "api_jump_mic",
            micNum = micNum,
            success = true,
        )
    }
}
