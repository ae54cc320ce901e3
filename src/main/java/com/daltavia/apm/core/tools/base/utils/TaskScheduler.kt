package com.daltavia.apm.core.tools.base.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The APM's background thread: uploads and file scans run on it one after another, off the
 * caller's thread.
 */
object TaskScheduler {
    private val executor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "apm-task").apply { isDaemon = true } }
    }

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
