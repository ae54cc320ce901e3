package com.daltavia.apm.core.tools.monitor.base

/**
 * Base of the APM monitors that ApmSdk starts in the main process: each says whether it can work
 * on this device and starts its sampling when asked.
 */
abstract class BaseMonitor {

    /** False where the monitor's data source is missing; such a monitor is never started. */
    open val canWork: Boolean = true

    @Volatile
    var isStarted: Boolean = false
        private set

    fun start() {
        if (isStarted) return
        isStarted = true
        onStart()
    }

    protected abstract fun onStart()
}
