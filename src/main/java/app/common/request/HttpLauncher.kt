package app.common.request

import android.util.Log
import app.network.call.CallResultHandler
import app.common3.AppGlobals
import app.dranolor.dialog.NavigatorHolder
import com.daltavia.core.uikit.dialog.LoadingDialog
import app.exception.ApiException
import com.google.gson.Gson
import com.daltavia.base.network.converter.bean.ResultBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * callback runs first so the handlers are set before enqueue is called; with autoHandleError,
 * global handling runs before the caller's handler.
 */
fun <T> Call<T>.enqueue(autoHandleError: Boolean = true, callback: (CallResultHandler<T>.() -> Unit)) {
    val resultHandler = CallResultHandler<T>()
    callback(resultHandler)

    enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            if (autoHandleError) {
                ApiErrorHandler.handleFailure(AppGlobals.appContext, t)
            }
            // Called even when the failure was already handled globally; does nothing if no
            // handler was set.
            resultHandler.failureHandler?.invoke(call, t)
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Only responses whose isSuccessful() is false go to the global handler; responseHandler
            // receives every response.
            if (autoHandleError && !response.isSuccessful()) {
                ApiErrorHandler.handleApiResponse(AppGlobals.appContext, response)
            }
            resultHandler.responseHandler?.invoke(call, response)
        }
    })
}

fun <T> Call<ResponseBaseBean<T>>.enqueueResponse(autoHandleError: Boolean = true, callback: ResponseCallbacks<T>.() -> Unit) {
    val callbacks = ResponseCallbacks<T>()
    callback(callbacks)


    enqueue(object : ResponseCallback<T>() {
        override fun onError(call: Call<ResponseBaseBean<T>>, result: ApiResult?) {
            if (autoHandleError) {
                ApiErrorHandler.handleApiError(AppGlobals.appContext, result)
            }
            callbacks.onError?.invoke(call, result)
            callbacks.onFinish?.invoke()
        }

        override fun onFail(call: Call<ResponseBaseBean<T>>, t: Throwable) {
            t.printStackTrace()
            if (autoHandleError) {
                ApiErrorHandler.handleFailure(AppGlobals.appContext, t)
            }
            callbacks.onFailure?.invoke(call, t)
            callbacks.onFinish?.invoke()
        }

        // data may be null; success gets no global handling.
        override fun onSuccess(call: Call<ResponseBaseBean<T>>, data: T?) {
            callbacks.onSuccess?.invoke(call, data)
            callbacks.onFinish?.invoke()
        }

    })
}

/**
 * ApiException and HttpException yield a ResultBean for the handler and callback; any other throwable
 * shows a toast and passes a null bean.
 */
fun handleError(e: Throwable, autoHandleError: Boolean, callback: ((error: Throwable, bean: ResultBean<*>?) -> Unit)?) {
    if (e is ApiException) {
        val bean: ResultBean<*>? = e.errorBean
        if (autoHandleError) {
            ApiErrorHandler.handleResultBean(AppGlobals.appContext, bean)
        }
        callback?.invoke(e, bean)
    } else if (e is HttpException) {
        var bean: ResultBean<*>? = null
        val json = e.response()?.errorBody()?.string()
        // A null or unparsable body leaves bean null, which is still passed on.
        try {
            bean = Gson().fromJson(json, object : TypeToken<ResultBean<*>>() {}.type)
        } catch (e: Throwable) {
            // an error body that can't be parsed leaves bean null
        }
        if (autoHandleError) {
            ApiErrorHandler.handleResultBean(AppGlobals.appContext, bean)
        }
        callback?.invoke(e, bean)
    } else {
        if (autoHandleError) {
            ApiErrorHandler.showExceptionToast(AppGlobals.appContext, e)
        }
        callback?.invoke(e, null)
    }
}

fun CoroutineScope.launchHttp(
        context: CoroutineContext = EmptyCoroutineContext,
        httpExceptionHandler: HttpExceptionHandler? = null,
        autoHandleError: Boolean = true,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit) =
        (if (context[Job] == null) SupervisorJob(coroutineContext[Job]) else null).let { scopeJob ->
        launch(context =
        context[CoroutineExceptionHandler]
                .let { handler ->
                    context + CoroutineErrorHandler(autoHandleError) { c: CoroutineContext, e: Throwable, b: ResultBean<*>? ->
                        logLaunchError(handler, httpExceptionHandler, c, e, b)
                    }
                }
                .let { ctx -> scopeJob?.let { ctx + it } ?: ctx },
                start = start,
                block = block
        ).also { scopeJob?.complete() }
        }

/**
 * Logs first, then the caller's handler, then httpExceptionHandler; a null handler is skipped.
 */
private fun logLaunchError(coreHandler: CoroutineExceptionHandler?,
                           httpExceptionHandler: HttpExceptionHandler?,
                           context: CoroutineContext,
                           throwable: Throwable,
                           resultBean: ResultBean<*>?) {
    Log.w("TAG", "---launchHttp---error: ", throwable)
    coreHandler?.handleException(context, throwable)
    httpExceptionHandler?.handle(context, throwable, resultBean)
}

/**
 * Entry point for callers that hand a call over rather than call enqueueResponse on it. The call
 * may be typed more narrowly than its callbacks (a Call<ResponseBaseBean<Any>> with
 * ResponseCallbacks<Any?>); the callbacks get what the call returns.
 */
@Suppress("UNCHECKED_CAST")
object HttpLauncher {
    /**
     * Enqueues a call whose body is not wrapped in ResponseBaseBean; enqueue sets the response and
     * failure handlers (see Call.enqueue). With isShowLoading a LoadingDialog stays up until the
     * response or the failure comes. Callers name isShowLoading and enqueue; it stands after enqueue
     * so that a positional (call, Boolean) { } call always means the ResponseBaseBean form below.
     */
    @JvmStatic
    fun <T> enqueue(call: Call<T>, enqueue: CallResultHandler<T>.() -> Unit, isShowLoading: Boolean) {
        val loading = if (isShowLoading) LoadingDialog.newInstance().also { NavigatorHolder.showDialog(it) } else null
        call.enqueue(callback = {
            enqueue(this)
            val onResponse = responseHandler
            val onFailure = failureHandler
            setOnResponse { c, r -> loading?.takeIf { it.isAdded }?.dismissAllowingStateLoss(); onResponse?.invoke(c, r) }
            setOnFailure { c, t -> loading?.takeIf { it.isAdded }?.dismissAllowingStateLoss(); onFailure?.invoke(c, t) }
        })
    }

    @JvmStatic
    fun <T> enqueue(call: Call<out ResponseBaseBean<out T>?>, autoHandleError: Boolean = true, callback: ResponseCallbacks<T>.() -> Unit) =
        (call as Call<ResponseBaseBean<T>>).enqueueResponse(autoHandleError, callback)

    // The same enqueue under the other names callers use; configurer fills the callbacks.
    @JvmStatic
    fun <T> enqueueResponse(call: Call<out ResponseBaseBean<out T>?>, autoHandleError: Boolean = true, callback: ResponseCallbacks<T>.() -> Unit) =
        (call as Call<ResponseBaseBean<T>>).enqueueResponse(autoHandleError, callback)

    @JvmStatic
    fun <T> request(call: Call<out ResponseBaseBean<out T>?>, autoHandleError: Boolean = true, configurer: ResponseCallbacks<T>.() -> Unit) =
        (call as Call<ResponseBaseBean<T>>).enqueueResponse(autoHandleError, configurer)

    @JvmStatic
    fun <T> requestWithError(call: Call<out ResponseBaseBean<out T>?>, autoHandleError: Boolean = true, configurer: ResponseCallbacks<T>.() -> Unit) =
        (call as Call<ResponseBaseBean<T>>).enqueueResponse(autoHandleError, configurer)

    @JvmStatic
    fun <T> launch(call: Call<out ResponseBaseBean<out T>?>, autoHandleError: Boolean = true, callback: ResponseCallbacks<T>.() -> Unit) =
        (call as Call<ResponseBaseBean<T>>).enqueueResponse(autoHandleError, callback)

    /** Runs block in scope with the shared HTTP error handling (see launchHttp). */
    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launchHttp(block = block)

    @JvmStatic
    fun launchHttp(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launchHttp(block = block)

    @JvmStatic
    fun launchRequest(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launchHttp(block = block)

    @JvmStatic
    fun launchSafely(scope: CoroutineScope, onSuccess: suspend CoroutineScope.() -> Unit): Job = scope.launchHttp(block = onSuccess)

    @JvmStatic
    fun handleError(e: Throwable, autoHandleError: Boolean, callback: ((error: Throwable, bean: ResultBean<*>?) -> Unit)?) =
        app.common.request.handleError(e, autoHandleError, callback)
}

/**
 * enqueueResponse under the name the API callers use; the call may declare its body nullable
 * (Call<ResponseBaseBean<T>?>).
 */
@Suppress("UNCHECKED_CAST")
fun <T> Call<out ResponseBaseBean<out T>?>.request(autoHandleError: Boolean = true, callback: ResponseCallbacks<T>.() -> Unit) =
    (this as Call<ResponseBaseBean<T>>).enqueueResponse(autoHandleError, callback)
