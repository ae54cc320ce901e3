/*
 * Turns callback-style APIs into suspend functions. Each extension suspends in
 * suspendCancellableCoroutine and resumes with the value its callback delivers. request enqueues
 * the call through HttpLauncher and maps its success, error and failure callbacks onto the
 * matching HttpResult variant.
 */
package com.daltavia.core.common.kotlin_ext

import apicall.ApiCall
import app.common.request.HttpLauncher
import result.LiveResult
import com.daltavia.core.common.api.ResponseBaseBean
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

// LiveResult的等待扩展：
suspend fun <T> LiveResult<T>.awaitValue(): T? = suspendCancellableCoroutine { continuation ->
    observe { value ->
        continuation.resume(value)
    }
}

/**
 * Has the same body as awaitValue: it resumes with the value the observer receives.
 */
suspend fun <T> LiveResult<T>.awaitResult(): T? = suspendCancellableCoroutine { continuation ->
    observe { value ->
        continuation.resume(value)
    }
}

suspend fun <T> ApiCall<ResponseBaseBean<T>>.request(): HttpResult<T> =
        suspendCancellableCoroutine { continuation ->
            HttpLauncher.enqueue(this) {
                setOnSuccess { call, response ->
                    continuation.resume(HttpResult.OnHttpSuccess(response))
                }
                setOnError { call, response ->
                    continuation.resume(HttpResult.OnHttpError(response))
                }
                setOnFailure { call, t ->
                    continuation.resume(HttpResult.OnHttpFail(t))
                }
            }
            // Cancelling the awaiting coroutine also cancels the underlying ApiCall.
            continuation.invokeOnCancellation { this@request.cancel() }
        }
