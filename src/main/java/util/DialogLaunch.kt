package util

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] in the dialog's lifecycle scope, so it is cancelled when the dialog is destroyed.
 */
fun DialogFragment.launchOnDialog(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)
