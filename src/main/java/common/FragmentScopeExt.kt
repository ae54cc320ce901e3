package common

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.common3.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/*
 * Fragment helpers: a coroutine in the fragment's lifecycle scope, and a short toast.
 */

/** Launches block in this fragment's lifecycle scope; it is cancelled when the fragment is destroyed. */
fun Fragment.launchInScope(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)

/** The same as launchInScope. */
fun Fragment.launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)

/** The same as launchInScope. */
fun Fragment.launchOnLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)

/** Shows text as a short toast. */
fun Fragment.shortToast(text: String?) {
    ToastUtils.show(text)
}
