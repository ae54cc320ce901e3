/*
 * Handles a transport failure on the up-mic request. The repository's shared failure handler gets
 * the callback and throwable, then both trackers record a failed upMic event for this position.
 */
package app.invite

import com.daltavia.core.common.api.ResponseBaseBean
import app.dranolor.mic.RoomEventTracker
import retrofit2.Call
class UpMicThrowable(
    private val repository: DranoLorRepository,
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val targetId: String?,
    private val position: Int
) : Function2<Call<ResponseBaseBean<Any>>, Throwable?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, e: Throwable?) {
        repository.handleFailureFromStatic(callback, e)
        // Kotlin's toString() on a null throwable gives "null", so the error text here is never
        // empty.
        repository.trackApiEvent(targetId.orEmpty(), "upMic", false, e.toString())
        RoomEventTracker.trackApiEvent(
            event = "api_up_mic",
            position = position,
            success = false,
            error = e.toString()
        )
    }
}
