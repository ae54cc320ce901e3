/*
 * Handles a successful up-mic response. The callback gets true and the data first, then a success
 * is recorded with the repository and RoomEventTracker.
 */
package app.invite

import com.daltavia.core.common.api.ResponseBaseBean
import app.dranolor.mic.RoomEventTracker
import retrofit2.Call
class UpMicSuccess(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val repository: DranoLorRepository,
    private val targetId: String?,
    private val position: Int
) : Function2<Call<ResponseBaseBean<Any>>, Any?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, data: Any?) {
        callback?.invoke(true, data)
        // A null targetId is tracked as an empty string, and a success always sends an empty error
        // message.
        repository.trackApiEvent(targetId.orEmpty(), "upMic", true, "")
        RoomEventTracker.trackApiEvent(
            event = "api_up_mic",
            position = position,
            success = true
        )
    }
}
