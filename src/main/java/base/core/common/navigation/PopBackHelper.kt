package base.core.common.navigation

import app.dranolor.dialog.NavigatorHolder

/**
 * Closes the current page once a close was asked for while it could not be done at once (for
 * example while a web page was still loading): [requestFinish] marks it, [finishIfNeeded] carries it
 * out and clears the mark. Without a request finishIfNeeded does nothing.
 */
object PopBackHelper {

    @Volatile
    private var finishRequested = false

    fun requestFinish() {
        finishRequested = true
    }

    fun finishIfNeeded() {
        if (!finishRequested) return
        finishRequested = false
        NavigatorHolder.popBack()
    }
}
