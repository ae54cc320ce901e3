/*
 * Holds process-wide core state: a weakly held app context, a logger for the core-common module,
 * and a coroutine scope on the Default dispatcher.
 */
package core

import android.content.Context
import app.log6.LogFacade
import app.log6.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.lang.ref.WeakReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object CoreHolder {
    /**
     * This stays null until setAppContext runs, and it may yield null once the context is
     * collected.
     */
    var appContext: WeakReference<Context>? = null
    @JvmStatic
    fun setAppContext(context: Context) {
        appContext = WeakReference(context)
    }

    val logger: Logger = LogFacade.newModule("core-common")

    /**
     * Uncaught exceptions from coroutines launched in scope reach this handler and are discarded.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            //可以在这里打印崩溃信息
        }
    }
    /**
     * SupervisorJob: one failing child does not cancel scope or its other children.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + exceptionHandler)
}
