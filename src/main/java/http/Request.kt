package http

import app.common.request.ResponseCallbacks
import app.common.request.enqueueResponse
import com.daltavia.core.common.api.ResponseBaseBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import retrofit2.Call

/** Sends the call and hands its outcome to the ResponseCallbacks the block sets. */
@Suppress("UNCHECKED_CAST")
fun <T> Call<out ResponseBaseBean<out T>?>.request(autoHandleError: Boolean = true, init: ResponseCallbacks<T>.() -> Unit) =
    (this as Call<ResponseBaseBean<T>>).enqueueResponse(autoHandleError, init)

/** The same as request: sends the call and hands its outcome to the ResponseCallbacks the block sets. */
@Suppress("UNCHECKED_CAST")
fun <T> Call<out ResponseBaseBean<out T>?>.enqueue(autoHandleError: Boolean = true, init: ResponseCallbacks<T>.() -> Unit) =
    (this as Call<ResponseBaseBean<T>>).enqueueResponse(autoHandleError, init)

/** The same as request, under the name some callers use. */
@Suppress("UNCHECKED_CAST")
fun <T> Call<out ResponseBaseBean<out T>?>.enqueueResponse(autoHandleError: Boolean = true, init: ResponseCallbacks<T>.() -> Unit) =
    (this as Call<ResponseBaseBean<T>>).enqueueResponse(autoHandleError, init)

/** Sends the call; callback gets (true, data) on success and (false, null) on an error or a failure. */
@Suppress("UNCHECKED_CAST")
fun <T> Call<out ResponseBaseBean<out T>?>.enqueue(callback: (success: Boolean, data: T?) -> Unit) =
    (this as Call<ResponseBaseBean<T>>).enqueueResponse(true) {
        onSuccess { _, data -> callback(true, data) }
        onError { _, _ -> callback(false, null) }
        onFailure { _, _ -> callback(false, null) }
    }

/** Launches a request coroutine in this scope; its errors are handled, not thrown. */
fun CoroutineScope.launchHttp(block: suspend CoroutineScope.() -> Unit): Job =
    app.common.request.HttpLauncher.launchHttp(this, block)

/** The same as launchHttp. */
fun CoroutineScope.launchSafely(block: suspend CoroutineScope.() -> Unit): Job =
    app.common.request.HttpLauncher.launchHttp(this, block)
