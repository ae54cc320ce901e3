/*
 * Holds the one listener that receives all dispatched logs. It also holds the configuration that
 * the level check reads.
 */
package app.log4

import app.config3.LogConfig

object LogDispatcher {
    private val TAG: String? = LogDispatcher::class.java.getSimpleName()
    var listener: ((String, String, String) -> Unit)? = null
    val defaultConfig: LogConfig = LogConfig()
    fun dispatch(level: String, tag: String, log: String) {
        // Dispatching does nothing while no listener is set.
        listener?.invoke(level, tag, log)
    }
}
