package com.daltavia.apm.core.tools.monitor.jobs.function

import java.util.concurrent.ConcurrentHashMap

/**
 * Costs of the functions timed during app start, by function name, in milliseconds.
 */
object AsmFunctionHelper {

    private val startupFunctions = ConcurrentHashMap<String, Long>()

    /** A copy of the startup function costs, reported with the startup record. */
    @JvmStatic
    fun getStartupFunctionMap(): Map<String, Long> = HashMap(startupFunctions)
}
