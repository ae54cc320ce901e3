package app.common3

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch as coroutineLaunch

/**
 * Runs block in the owner's lifecycle scope, so it is cancelled when the owner is destroyed.
 */
fun LifecycleOwner.launchWithLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.coroutineLaunch(block = block)

/**
 * The same as [launchWithLifecycle], with the owner passed as the first argument.
 */
fun launchInLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
    owner.launchWithLifecycle(block)

/**
 * Launches block in this scope, in the given context (for example Dispatchers.Main or
 * Dispatchers.IO).
 */
fun CoroutineScope.launchInScope(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = coroutineLaunch(context, block = block)
