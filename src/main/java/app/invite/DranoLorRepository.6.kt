package app.invite

import app.common.request.ResponseCallbacks
import app.dranolor.mic.RoomEventTracker
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import app.network.ApiCall
import com.daltavia.core.analysis.behavior.BehaviorEventDto
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class DranoLorRepository {

    /**
     * 点击麦克风按钮的埋点。
     */
    internal class ClickMicTrackBlock(private val micOn: Int) : (BehaviorEventDto) -> Unit {
        override fun invoke(tracking: BehaviorEventDto) { trackMicClick(tracking) }

        private fun trackMicClick(tracking: BehaviorEventDto) {
            tracking.event = "click-mic-button"
            tracking.name = "直播间"
            // Room fields are read when the event is filled, not when the block is built, so they
            // follow whichever room is current then. With no current room, roomId, roomType and
            // title stay null.
            tracking.roomId = DranoLorState.currentRoom?.id
            tracking.roomType = DranoLorState.currentRoom?.mode?.toString()
            tracking.title = DranoLorState.currentRoom?.liveTitle
            // micOn is fixed at construction and copied as given, with no range check.
            tracking.micOn = micOn
        }
    }

    internal class MicRequestSuccessCallback(
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (ApiCall<ResponseBaseBean<Any>>, Any?) -> Unit {
        override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, response: Any?) {
            onResult?.invoke(true, response)
        }
    }

    /**
     * Both failure paths report false with a null payload, so the caller cannot tell an API error
     * from a thrown exception.
     */
    internal class MicRequestApiErrorCallback(
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (ApiCall<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
        override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, error: ApiResult?) {
            onResult?.invoke(false, null)
        }
    }

    internal class MicRequestThrowableCallback(
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (ApiCall<ResponseBaseBean<Any>>, Throwable?) -> Unit {
        override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, error: Throwable?) {
            onResult?.invoke(false, null)
        }
    }

    /**
     * Fresh callbacks are built for every request. A null onResult turns all three into no-ops.
     */
    internal class MicRequestBlock(
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (ResponseCallbacks<Any>) -> Unit {
        override fun invoke(request: ResponseCallbacks<Any>) {
            request.setOnSuccess(MicRequestSuccessCallback(onResult))
            request.setOnError(MicRequestApiErrorCallback(onResult))
            request.setOnFailure(MicRequestThrowableCallback(onResult))
        }
    }

    internal class SetRoomModeSuccessCallback(
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (ApiCall<ResponseBaseBean<Any>>, Any?) -> Unit {
        override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, response: Any?) {
            onResult?.invoke(true, response)
        }
    }

    internal class SetRoomModeApiErrorCallback(
        private val repository: DranoLorRepository,
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (ApiCall<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
        override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, error: ApiResult?) {
            LogFacade.info(repository.TAG, "setRoomMode ::\nresult = $error")
            // The ApiResult itself is passed as the payload here, unlike the mic request, so the
            // payload may be null.
            onResult?.invoke(false, error)
        }
    }

    internal class SetRoomModeThrowableCallback(
        private val repository: DranoLorRepository,
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (ApiCall<ResponseBaseBean<Any>>, Throwable?) -> Unit {
        override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, error: Throwable?) {
            handleFailureFromStatic(repository, onResult, error)
        }
    }

    internal class SetRoomModeRequestBlock(
        private val onResult: ((Boolean, Any?) -> Unit)?,
        private val repository: DranoLorRepository
    ) : (ResponseCallbacks<Any>) -> Unit {
        override fun invoke(request: ResponseCallbacks<Any>) {
            request.setOnSuccess(SetRoomModeSuccessCallback(onResult))
            request.setOnError(SetRoomModeApiErrorCallback(repository, onResult))
            request.setOnFailure(SetRoomModeThrowableCallback(repository, onResult))
        }
    }

    internal class SwitchMicSuccessCallback(
        private val onResult: ((Boolean, Any?) -> Unit)?,
        private val repository: DranoLorRepository,
        private val roomId: String?,
        private val targetId: String,
        private val type: Int
    ) : (ApiCall<ResponseBaseBean<String>>, String?) -> Unit {
        /**
         * onResult runs before reporting and tracking. If it throws, neither of them happens.
         */
        override fun invoke(call: ApiCall<ResponseBaseBean<String>>, response: String?) {
            onResult?.invoke(true, response)
            // A null roomId is reported as an empty string.
            DranoLorRepository.reportApiEvent(
                repository, roomId ?: "", "switchMic", true,
                errorMsg = "",
                description = "targetId:$targetId type:$type"
            )
            RoomEventTracker.trackApiCall("api_switch_mic", targetId = targetId, type = type, success = true)
        }
    }

    internal class SwitchMicApiErrorCallback(
        private val repository: DranoLorRepository,
        private val onResult: ((Boolean, Any?) -> Unit)?,
        private val roomId: String?,
        private val targetId: String,
        private val type: Int
    ) : (ApiCall<ResponseBaseBean<String>>, ApiResult?) -> Unit {
        override fun invoke(call: ApiCall<ResponseBaseBean<String>>, error: ApiResult?) {
            LogFacade.info(repository.TAG, "switchMic ::\nresult = $error")
            onResult?.invoke(false, error)
            // errorMsg falls back to an empty string when error or its error field is null.
            DranoLorRepository.reportApiEvent(
                repository, roomId ?: "", "switchMic", false,
                errorMsg = error?.error ?: "",
                description = "targetId:$targetId type:$type"
            )
            RoomEventTracker.trackApiCall("api_switch_mic", targetId = targetId, type = type, success = false, error = error?.error ?: "")
        }
    }

    internal class SwitchMicThrowableCallback(
        private val repository: DranoLorRepository,
        private val onResult: ((Boolean, Any?) -> Unit)?,
        private val roomId: String?,
        private val targetId: String,
        private val type: Int
    ) : (ApiCall<ResponseBaseBean<String>>, Throwable?) -> Unit {
        override fun invoke(call: ApiCall<ResponseBaseBean<String>>, error: Throwable?) {
            handleFailureFromStatic(repository, onResult, error)
            // Calling toString() on a null Throwable gives the text "null", so errorMsg and the
            // tracked error are never empty on this path.
            DranoLorRepository.reportApiEvent(
                repository, roomId ?: "", "switchMic", false,
                errorMsg = error.toString(),
                description = "targetId:$targetId type:$type"
            )
            RoomEventTracker.trackApiCall("api_switch_mic", targetId = targetId, type = type, success = false, error = error.toString())
        }
    }

    /**
     * roomId, targetId and type are captured once and shared by all three callbacks. Every outcome
     * therefore reports the same description, for example "targetId:42 type:1".
     */
    internal class SwitchMicRequestBlock(
        private val onResult: ((Boolean, Any?) -> Unit)?,
        private val repository: DranoLorRepository,
        private val roomId: String?,
        private val targetId: String,
        private val type: Int
    ) : (ResponseCallbacks<String>) -> Unit {
        override fun invoke(request: ResponseCallbacks<String>) {
            request.setOnSuccess(SwitchMicSuccessCallback(onResult, repository, roomId, targetId, type))
            request.setOnError(SwitchMicApiErrorCallback(repository, onResult, roomId, targetId, type))
            request.setOnFailure(SwitchMicThrowableCallback(repository, onResult, roomId, targetId, type))
        }
    }
}
