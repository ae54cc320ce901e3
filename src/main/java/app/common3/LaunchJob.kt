package app.common3

import com.daltavia.core.common.kotlin_ext.launchSafe
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as coroutineLaunch

/**
 * Launches block in this scope and returns its Job (the launchSafe launch: a failure is logged,
 * not thrown at the caller).
 */
fun CoroutineScope.launchJob(block: suspend CoroutineScope.() -> Unit): Job = launchSafe(block = block)

/**
 * The coroutine launch under the name some callers import from here: the same as
 * kotlinx.coroutines.launch.
 */
fun CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = coroutineLaunch(context, start, block)
