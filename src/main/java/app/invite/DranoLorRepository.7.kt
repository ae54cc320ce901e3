package app.invite

import app.common.request.ResponseCallbacks
import app.dranolor.mic.RoomEventTracker
import com.cydanix.dranolor.dranolor_api.bean.TwoActivityDada

class DranoLorRepository {
    /**
     * Passes request outcomes to callback as (success, payload). On error the payload is the error
     * object, and failures are handed to repository.handleFailure together with the callback.
     */
    class ObjectRequest(private val callback: ((Boolean, Any?) -> Unit)?, private val repository: DranoLorRepository) : Function1<ResponseCallbacks<Any>, Unit> {
        override fun invoke(request: ResponseCallbacks<Any>) {
            request.onSuccess = { call, data ->
                callback?.invoke(true, data)
            }

            request.onError = { call, error ->
                callback?.invoke(false, error)
            }

            request.onFailure = { call, throwable ->
                repository.handleFailure(callback, throwable)
            }
        }
    }

    /**
     * Only success reaches callback. Every outcome is tracked as "api_invite_mic" with the mic
     * position and room id.
     */
    class StringRequest(private val callback: ((Boolean, Any?) -> Unit)?, private val micPosition: Int, private val roomId: String) : Function1<ResponseCallbacks<String>, Unit> {
        override fun invoke(request: ResponseCallbacks<String>) {
            request.onSuccess = { call, data ->
                callback?.invoke(true, data)
                RoomEventTracker.trackApiEvent("api_invite_mic", micPosition, roomId, success = true)
            }

            // Error and failure are only tracked; the callback is not notified.
            request.onError = { call, error ->
                val errorMessage = error?.error ?: ""
                RoomEventTracker.trackApiEvent("api_invite_mic", micPosition, roomId, success = false, error = errorMessage)
            }

            // A failure's tracked error text is throwable.toString().
            request.onFailure = { call, throwable ->
                RoomEventTracker.trackApiEvent("api_invite_mic", micPosition, roomId, success = false, error = throwable.toString())
            }
        }
    }

    /**
     * Error and failure both reach callback as (false, null), so callers cannot tell them apart or
     * see the cause.
     */
    class TwoActivityRequest(private val callback: ((Boolean, Any?) -> Unit)?) : Function1<ResponseCallbacks<TwoActivityDada>, Unit> {
        override fun invoke(request: ResponseCallbacks<TwoActivityDada>) {
            request.onSuccess = { call, data ->
                callback?.invoke(true, data)
            }
            request.onError = { call, error ->
                callback?.invoke(false, null)
            }
            request.onFailure = { call, throwable ->
                callback?.invoke(false, null)
            }
        }
    }

    /**
     * Behaves like ObjectRequest except on failure.
     */
    class PlainObjectRequest(private val callback: ((Boolean, Any?) -> Unit)?, private val repository: DranoLorRepository) : Function1<ResponseCallbacks<Any>, Unit> {
        override fun invoke(request: ResponseCallbacks<Any>) {
            request.onSuccess = { call, data ->
                callback?.invoke(true, data)
            }

            request.onError = { call, error ->
                callback?.invoke(false, error)
            }

            // After handleFailure returns, callback is also invoked here with (false, null).
            request.onFailure = { call, throwable ->
                repository.handleFailure(callback, throwable)
                callback?.invoke(false, null)
            }
        }
    }
}
