/*
 * Holds process-wide hooks installed from outside: a context supplier, a debug-flag supplier and
 * an error reporter, each invoked on every call rather than cached. Errors reported before any
 * reporter is set wait in pendingError until setErrorReporter delivers them.
 */
package app.util7

import android.content.Context

object GlobalConfig {

    private var enabledProvider: (() -> Boolean)? = null

    private var contextProvider: (() -> Context)? = null

    private var errorReporter: ((Throwable) -> Unit)? = null

    private var pendingError: Throwable? = null

    fun getContext(): Context? = contextProvider?.invoke()

    fun isDebugEnabled(): Boolean = enabledProvider?.invoke() == true

    fun reportError(e: Throwable) {
        // Without a reporter, only the latest error is kept; each new one overwrites the previous.
        errorReporter?.invoke(e) ?: run {
            pendingError = e
        }
    }

    fun setContextProvider(provider: () -> Context) {
        this.contextProvider = provider
    }

    fun setErrorReporter(reporter: (Throwable) -> Unit) {
        this.errorReporter = reporter
        pendingError?.also { reporter(it) }
        pendingError = null
    }

    fun setEnabledProvider(provider: () -> Boolean) {
        this.enabledProvider = provider
    }
}
