package app.common.request

import android.util.Log
import app.network.call.CallResultHandler
import app.common3.AppGlobals
import app.exception.ApiException
import com.google.gson.Gson
import com.daltavia.base.network.converter.bean.ResultBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import o0O0oOo.o0000O0O_2
import oOoOoo0.o0OO0O0_2
import oOoOoo0.o0OO0o00_2
import oOoOoo0.o0OOo000_2
import oOoOoo0.oO000OOo_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * callback runs first so the handlers are set before OooOoOO is called; with autoHandleError,
 * global handling runs before the caller's handler.
 */
fun <T> o0OO0O0_2<T>.enqueue(autoHandleError: Boolean = true, callback: (CallResultHandler<T>.() -> Unit)) {
    val resultHandler = CallResultHandler<T>()
    callback(resultHandler)

    OooOoOO(object : o0OO0o00_2<T> {
        override fun onFailure(call: o0OO0O0_2<T>, t: Throwable) {
            if (autoHandleError) {
                ApiErrorHandler.handleFailure(AppGlobals.appContext, t)
            }
            // Called even when the failure was already handled globally; does nothing if no
            // handler was set.
            resultHandler.failureHandler?.invoke(call, t)
        }

        override fun onResponse(call: o0OO0O0_2<T>, response: oO000OOo_2<T>) {
            // Only responses whose OooO0o0() is false go to the global handler; responseHandler
            // receives every response.
            if (autoHandleError && !response.OooO0o0()) {
                ApiErrorHandler.handleApiResponse(AppGlobals.appContext, response)
            }
            resultHandler.responseHandler?.invoke(call, response)
        }
    })
}

fun <T> o0OO0O0_2<ResponseBaseBean<T>>.enqueueResponse(autoHandleError: Boolean = true, callback: ResponseCallbacks<T>.() -> Unit) {
    val callbacks = ResponseCallbacks<T>()
    callback(callbacks)


    OooOoOO(object : ResponseCallback<T> {
        override fun onError(call: o0OO0O0_2<ResponseBaseBean<T>>, result: ApiResult) {
            if (autoHandleError) {
                ApiErrorHandler.handleApiError(AppGlobals.appContext, result)
            }
            callbacks.onError?.invoke(call, result)
        }

        override fun onFail(call: o0OO0O0_2<ResponseBaseBean<T>>, t: Throwable) {
            t.printStackTrace()
            if (autoHandleError) {
                ApiErrorHandler.handleFailure(AppGlobals.appContext, t)
            }
            callbacks.onFailure?.invoke(call, t)
        }

        // data may be null; success gets no global handling.
        override fun onSuccess(call: o0OO0O0_2<ResponseBaseBean<T>>, data: T?) {
            callbacks.onSuccess?.invoke(call, data)
        }

    })
}

/**
 * ApiException and o0OOo000_2 yield a ResultBean for the handler and callback; any other throwable
 * shows a toast and passes a null bean.
 */
fun handleError(e: Throwable, autoHandleError: Boolean, callback: ((error: Throwable, bean: ResultBean<*>?) -> Unit)?) {
    if (e is ApiException) {
        val bean: ResultBean<*>? = e.getErrorBean()
        if (autoHandleError) {
            ApiErrorHandler.handleResultBean(AppGlobals.appContext, bean)
        }
        callback?.invoke(e, bean)
    } else if (e is o0OOo000_2) {
        var bean: ResultBean<*>? = null
        val json = e.OooO0O0()?.OooO0Oo()?.string()
        // A null or unparsable body leaves bean null, which is still passed on.
        try {
            bean = Gson().fromJson(json, object : o0000O0O_2<ResultBean<*>>() {}.OooO0o())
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
        launch(context =
        context[CoroutineExceptionHandler]
                .let { handler ->
                    context + CoroutineErrorHandler(autoHandleError) { c: CoroutineContext, e: Throwable, b: ResultBean<*>? ->
                        logLaunchError(handler, httpExceptionHandler, c, e, b)
                    }
                }
                .let { ctx -> ctx[Job]?.let { ctx } ?: (ctx + Job()) },
                start = start,
                block = block
        )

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
