/*
 * Wraps launch so that an exception reaching the context's CoroutineExceptionHandler is logged.
 */
package com.daltavia.core.common.kotlin_ext

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * @description 自动捕获异常的launch，不会Crash
 */
fun CoroutineScope.launchSafe(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
): Job {
    // Registered under the CoroutineExceptionHandler key so that context lookups find it. It logs
    // each exception twice, once per tag and level.
    class LaunchSafeHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(ctx: CoroutineContext, exception: Throwable) {
            Log.w("TAG", "---launchSafe---error: ", exception)
            Log.e("launchSafeDbg", "launchSafe: ", exception)
        }
    }
    // A handler already in context is kept. Only when there is none is LaunchSafeHandler added.
    return launch(
            if (context[CoroutineExceptionHandler] == null) context + LaunchSafeHandler() else context,
            start,
            block
    )
}
