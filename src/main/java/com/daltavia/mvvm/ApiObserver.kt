/*
 * Reactive observer that ties one request's lifecycle to an optional view model. Subscribing
 * registers the Disposable with the view model and shows loading. Completion or error hides
 * loading through finishRequest. Each emitted ResponseBaseBean is routed to the success,
 * intercepted-success or failure hook, which subclasses override, and other emissions are ignored.
 * parseErrorBody is a standalone helper that turns an HTTP error body into an ApiResult.
 */
package com.daltavia.mvvm

import app.util7.JsonUtils
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import java.nio.charset.Charset
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.HttpException

open class ApiObserver<T>(@JvmField var viewModel: BaseViewModel<*>? = null) :
    Observer<T> {

    /**
     * 拦截成功操作
     */
    open fun interceptSuccess(t: T) = false

    open fun showProgress() {
        viewModel?.showLoading()
    }

    open fun dismissProgress() {
        viewModel?.hideLoading()
    }

    open fun onInterceptedSuccess() {
        viewModel?.showEmpty()
    }

    open fun onFail(t: T) {
        // The cast holds when onNext is the caller, because onNext only routes ResponseBaseBean
        // values here; a direct call with any other type throws ClassCastException.
        val code = (t as ResponseBaseBean<*>).code
        "onResponseFail ...t code  =$code"
    }

    open fun onSuccess(t: T) {}

    /**
     * 用于解析不分请求成功与失败时需要处理的错误
     */
    fun parseErrorBody(e: Throwable): ApiResult? {
        "transformErrorBody  e =$e"
        // Only HTTP errors carry a response body, so any other throwable yields null.
        if (e is HttpException) {
            val errorBody = e.response()?.errorBody()
            val source = errorBody?.source()
            // Pulls the whole body into the source's buffer, then reads a clone, so the buffer
            // itself is left unconsumed.
            source?.request(Long.MAX_VALUE)
            val buffer = source?.buffer
            var charset: Charset = Charset.forName("UTF-8")
            // Uses the charset named by the content type, or UTF-8 when there is no content type
            // or it names no charset.
            errorBody?.contentType()?.let { mediaType ->
                charset = mediaType.charset(Charset.forName("UTF-8"))!!
            }
            val responseString = buffer?.clone()?.readString(charset)
            val fromJson = JsonUtils.fromJson<ApiResult>(
                responseString,
                ApiResult::class.java
            )
            val error = fromJson?.error
            "responseString = $responseString, fromJson =${fromJson},error =${error}"
            return fromJson
        }
        return null
    }

    /**
     * 当请求结束后，无论是成功还是失败，都会执行这里需要完成的操作。
     */
    open fun finishRequest() {
        dismissProgress()
    }

    override fun onComplete() {
        finishRequest()
    }

    override fun onError(e: Throwable) {
        "onResponse onError ...t code e =$e"
        finishRequest()
    }

    override fun onNext(t: T & Any) {
        "onNext t = $t"
        if (t is ResponseBaseBean<*>) {
            when {
                // When interceptSuccess returns true, the empty state is shown instead of the
                // content; otherwise the content is shown before onSuccess runs.
                t.isSuccess -> when {
                    interceptSuccess(t) -> onInterceptedSuccess()
                    else -> {
                        viewModel?.showContent()
                        onSuccess(t)
                    }
                }
                else -> onFail(t)
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        viewModel?.addSubscription(d)
        showProgress()
    }
}
