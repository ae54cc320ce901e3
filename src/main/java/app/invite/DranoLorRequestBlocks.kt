/*
 * Each class is a function object over ResponseCallbacks<T>: invoke registers an onSuccess,
 * onError and onFailure handler on the callbacks it is given. An instance fits the configurer
 * parameter of BaseRepository.request, because a (ResponseCallbacks<T>) -> Unit value can stand
 * where a ResponseCallbacks<T>.() -> Unit is expected. The classes differ in the callback's type,
 * in whether transport failures go to DranoLorRepository.handleFailureResult, and in whether
 * outcomes are logged. None keeps state beyond its constructor arguments.
 */
package app.invite

import app.common.request.ResponseCallbacks

/*
 * The request builders of DranoLorRepository that report one outcome to the caller's callback:
 * true with the data on success, false with the ApiResult on a server error, and on a transport
 * failure the repository's failure handling (or false with null where no repository is given).
 */

/** Mutes or unmutes a seat; memberID and muteMicState are the seat and the state asked for. */
class MuteMicRequest<T>(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val memberID: Int,
    private val muteMicState: Int,
    private val repository: DranoLorRepository
) : (ResponseCallbacks<T>) -> Unit {
    /**
     * Each handler drops its first argument; the success data or the error result becomes the
     * callback's second value, so callers tell the two cases apart by the Boolean.
     */
    override fun invoke(request: ResponseCallbacks<T>) {
        request.onSuccess { _, data -> callback?.invoke(true, data) }
        request.onError { _, result -> callback?.invoke(false, result) }
        // The callback itself, null or not, is handed to handleFailureResult, which decides what
        // the caller hears; a null callback drops success and error silently.
        request.onFailure { _, t -> repository.handleFailureResult(callback, t) }
    }
}

class RoomRequest<T>(private val callback: ((Boolean, Any?) -> Unit)?) : (ResponseCallbacks<T>) -> Unit {
    override fun invoke(request: ResponseCallbacks<T>) {
        request.onSuccess { _, data -> callback?.invoke(true, data) }
        request.onError { _, result -> callback?.invoke(false, result) }
        // A transport failure arrives as (false, null) and its Throwable is discarded, so a false
        // with a null value carries no cause.
        request.onFailure { _, _ -> callback?.invoke(false, null) }
    }
}

/** The edit result reaches cb as text: none on success, the server's error text on failure. */
class EditRoomRequestBlock<T>(private val cb: (Boolean, String?) -> Unit) : (ResponseCallbacks<T>) -> Unit {
    /**
     * cb is non-null, so every outcome reaches it, and it receives text rather than the response
     * data.
     */
    override fun invoke(request: ResponseCallbacks<T>) {
        request.onSuccess { _, _ -> cb(true, null) }
        // A missing result or error text gives (false, null), and t.message on the failure path
        // may be null too, so a null text can come from either path.
        request.onError { _, result -> cb(false, result?.error) }
        request.onFailure { _, t -> cb(false, t.message) }
    }
}

/**
 * Routes outcomes as MuteMicRequest does, with the callback named complete.
 */
class DranoLorRoomRequest<T>(
    private val complete: ((Boolean, Any?) -> Unit)?,
    private val repository: DranoLorRepository
) : (ResponseCallbacks<T>) -> Unit {
    override fun invoke(request: ResponseCallbacks<T>) {
        request.onSuccess { _, data -> complete?.invoke(true, data) }
        request.onError { _, result -> complete?.invoke(false, result) }
        request.onFailure { _, t -> repository.handleFailureResult(complete, t) }
    }
}

class PeldeTiaRewardRequest<T>(private val callback: ((Boolean, Any?) -> Unit)?) : (ResponseCallbacks<T>) -> Unit {
    override fun invoke(request: ResponseCallbacks<T>) {
        request.onSuccess { _, data -> callback?.invoke(true, data) }
        request.onError { _, result -> callback?.invoke(false, result) }
        // As in RoomRequest, the Throwable is discarded and the caller gets (false, null).
        request.onFailure { _, _ -> callback?.invoke(false, null) }
    }
}

class PeldeTiaMemberRequest<T>(private val callback: ((Boolean, Any?) -> Unit)?) : (ResponseCallbacks<T>) -> Unit {
    override fun invoke(request: ResponseCallbacks<T>) {
        request.onSuccess { _, data -> callback?.invoke(true, data) }
        request.onError { _, result -> callback?.invoke(false, result) }
        // Same handling as RoomRequest; a transport failure gives (false, null).
        request.onFailure { _, _ -> callback?.invoke(false, null) }
    }
}

class MemberWrapperRequest<T>(
    private val complete: ((Boolean, Any?) -> Unit)?,
    private val repository: DranoLorRepository
) : (ResponseCallbacks<T>) -> Unit {
    override fun invoke(request: ResponseCallbacks<T>) {
        request.onSuccess { _, data -> complete?.invoke(true, data) }
        request.onError { _, result -> complete?.invoke(false, result) }
        // Failures again go through the repository's handling rather than straight to complete.
        request.onFailure { _, t -> repository.handleFailureResult(complete, t) }
    }
}

class MidAutumnRequest<T>(private val callback: ((Boolean, Any?) -> Unit)?) : (ResponseCallbacks<T>) -> Unit {
    override fun invoke(request: ResponseCallbacks<T>) {
        request.onSuccess { _, data -> callback?.invoke(true, data) }
        request.onError { _, result -> callback?.invoke(false, result) }
        // As in RoomRequest, no failure cause reaches the callback.
        request.onFailure { _, _ -> callback?.invoke(false, null) }
    }
}

class ObjectInviteRequestBuilder<T>(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val repository: DranoLorRepository
) : (ResponseCallbacks<T>) -> Unit {
    override fun invoke(request: ResponseCallbacks<T>) {
        request.onSuccess { _, data -> callback?.invoke(true, data) }
        request.onError { _, result -> callback?.invoke(false, result) }
        // Transport failures go through the repository, as in MemberWrapperRequest.
        request.onFailure { _, t -> repository.handleFailureResult(callback, t) }
    }
}

/** As ObjectInviteRequestBuilder, writing each outcome of the friend invite to the log as well. */
class LoggingInviteRequestBuilder<T>(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val repository: DranoLorRepository
) : (ResponseCallbacks<T>) -> Unit {
    override fun invoke(request: ResponseCallbacks<T>) {
        // The log line is written before the callback runs, so it is recorded even if the callback
        // throws; a null data logs the text null.
        request.onSuccess { _, data ->
            DranoLorRepository.logRoomAction("", "inviteFriend", true, data.toString())
            callback?.invoke(true, data)
        }
        // result?.error.toString() yields the text null when the result or its error is missing,
        // so a log line is still written.
        request.onError { _, result ->
            DranoLorRepository.logRoomAction("", "inviteFriend", false, result?.error.toString())
            callback?.invoke(false, result)
        }
        // Transport failures are not logged here; they go only to handleFailureResult.
        request.onFailure { _, t -> repository.handleFailureResult(callback, t) }
    }
}
