/*
 * Coroutine exception handler that dismisses a loading dialog when a coroutine in its context
 * fails, so the dialog does not stay on screen.
 */
package com.quararo.game.game_redpackage.ui

import com.daltavia.core.uikit.dialog.LoadingDialog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

@Suppress("DEPRECATION")
internal class LoadingDismissHandler(
    key: CoroutineExceptionHandler.Key,
    private val loadingDialog: LoadingDialog,
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        // Dismisses even if the host has already saved its state. The exception is neither logged
        // nor rethrown here.
        loadingDialog.dismissAllowingStateLoss()
    }
}
